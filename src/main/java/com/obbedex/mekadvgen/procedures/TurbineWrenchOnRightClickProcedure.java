/*
 * Turns a set of turbine parts stored in the block entity at (x, y, z) into one ADVANCED_TURBINE
 * item, but only when the clicked block's item matches Blocks.f_50087_. A first pass over slots
 * 0–26 adds up the stack counts of six registry items. If every total meets its requirement, a
 * second pass takes the required amounts out slot by slot, using the req variables as shared
 * remaining-amount counters. A scan from slot 13 then picks the output slot, and for a
 * ServerPlayer entity each criterion of the mekadvgen:turbine_adv advancement is passed to
 * m_135988_. Each inventory access looks up the block entity and its ITEM_HANDLER capability
 * again.
 */
package com.obbedex.mekadvgen.procedures;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class TurbineWrenchOnRightClickProcedure {
	/**
	 * Returns without any effect on a null entity. Every other failed condition (wrong block,
	 * missing block entity, totals too low) also ends the method without changing the inventory.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		// Each part stack starts as ItemStack.f_41583_ and is only given a registry item inside
		// the block check. Outside that branch they are never compared.
		ItemStack glass = ItemStack.f_41583_;
		ItemStack pressuredisperser = ItemStack.f_41583_;
		ItemStack coil = ItemStack.f_41583_;
		ItemStack condenser = ItemStack.f_41583_;
		ItemStack vent = ItemStack.f_41583_;
		ItemStack casing = ItemStack.f_41583_;
		ItemStack slotitem = ItemStack.f_41583_;
		// Counts are kept as doubles and cast to int only where a slot id or shrink amount is
		// needed.
		double casingcount = 0;
		double ventcount = 0;
		double condensercount = 0;
		double coilcount = 0;
		double presurecount = 0;
		double glascount = 0;
		double req = 0;
		double req2 = 0;
		double req3 = 0;
		double req4 = 0;
		double req5 = 0;
		double req6 = 0;
		double slots = 0;
		double slotcount = 0;
		// The whole procedure is gated on the clicked block's item being the same object as
		// Blocks.f_50087_'s m_5456_ result.
		if (Blocks.f_50087_.m_5456_() == new ItemStack(blockstate.m_60734_()).m_41720_()) {
			// The six parts are resolved by registry id from the mekanismgenerators and mekanism
			// namespaces. Matching later compares their m_41720_ results with each slot's by
			// reference.
			casing = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:turbine_casing")))).m_41777_();
			vent = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:turbine_vent")))).m_41777_();
			condenser = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:saturating_condenser")))).m_41777_();
			coil = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:electromagnetic_coil")))).m_41777_();
			pressuredisperser = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:pressure_disperser")))).m_41777_();
			glass = (new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:structural_glass")))).m_41777_();
			// req to req6 hold the required amount of casing, vent, condenser, coil, pressure
			// disperser and glass, in that order. The second pass counts them down to zero.
			req = 192;
			req2 = 128;
			req3 = 128;
			req4 = 8;
			req5 = 128;
			// Glass needs 16 * 68 = 1088 items. That is far more than one slot's count, so the
			// total must be spread over many of the 27 slots.
			req6 = 16 * 68;
			casingcount = 0;
			ventcount = 0;
			condensercount = 0;
			coilcount = 0;
			presurecount = 0;
			glascount = 0;
			slots = 0;
			slotcount = 0;
			// The first pass only reads. It sums counts per part type so the requirement check at
			// the end sees the whole inventory before anything is removed.
			for (int index0 = 0; index0 < 27; index0++) {
				// getItemStack returns f_41583_ when the block entity is missing or has no
				// ITEM_HANDLER capability. Otherwise it returns the slot's stack after m_41777_.
				slotitem = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) slots).m_41777_();
				// getAmount reads the same slot's m_41613_ value and falls back to 0 when no block
				// entity or handler is present.
				slotcount = new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) slots);
				// The else-if chain adds a slot to at most one total. If two of the resolved parts
				// share an m_41720_ result, only the first branch in this order counts it.
				if (slotitem.m_41720_() == casing.m_41720_()) {
					casingcount = casingcount + slotcount;
				} else if (slotitem.m_41720_() == vent.m_41720_()) {
					ventcount = ventcount + slotcount;
				} else if (slotitem.m_41720_() == condenser.m_41720_()) {
					condensercount = condensercount + slotcount;
				} else if (slotitem.m_41720_() == coil.m_41720_()) {
					coilcount = coilcount + slotcount;
				} else if (slotitem.m_41720_() == pressuredisperser.m_41720_()) {
					presurecount = presurecount + slotcount;
				} else if (slotitem.m_41720_() == glass.m_41720_()) {
					glascount = glascount + slotcount;
				}
				// slots is advanced together with index0 and serves as the slot id actually read.
				slots = slots + 1;
			}
			// All six totals must reach their requirement. One shortfall, such as 1087 glass,
			// skips removal, output and the advancement entirely.
			if ((casingcount >= req && ventcount >= req2 && condensercount >= req3 && coilcount >= req4 && presurecount >= req5 && glascount >= req6)) {
				// slots is reset so the second pass walks the same 27 slots from 0 again.
				slots = 0;
				for (int index1 = 0; index1 < 27; index1++) {
					slotitem = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) slots).m_41777_();
					slotcount = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) slots);
					// Each part type follows the same two-way rule. If the slot holds no more than
					// what is still needed, the whole slot count is removed. Otherwise only the
					// remainder is removed and the requirement drops to zero.
					if (slotitem.m_41720_() == casing.m_41720_()) {
						// Example with req 192: a slot of 64 gives 128 ≥ 0, so 64 are removed and
						// req becomes 128. A later slot of 200 with req 128 gives a negative
						// value, so the else branch removes 128.
						if (req - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									// The slot id and amount are copied into final locals because
									// the capability lambda can only capture effectively final
									// values, while slots and slotcount keep changing.
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									// The change is written only through IItemHandlerModifiable.
									// The slot's stack is taken through m_41777_, passed m_41774_
									// with the amount, and stored back with setStackInSlot.
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							// Subtracting the removed count carries the remaining need over to
							// later slots of the same part.
							req = req - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							// Once req reaches 0, any later casing slot has a negative difference
							// and lands in the else branch again, which removes 0 items. Surplus
							// stacks are therefore left untouched.
							req = req - req;
						}
					} else if (slotitem.m_41720_() == vent.m_41720_()) {
						// Vents use the same rule with req2, starting at 128.
						if (req2 - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req2 = req2 - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req2;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req2 = req2 - req2;
						}
					} else if (slotitem.m_41720_() == condenser.m_41720_()) {
						// Condensers use the same rule with req3, starting at 128.
						if (req3 - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req3 = req3 - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req3;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req3 = req3 - req3;
						}
					} else if (slotitem.m_41720_() == coil.m_41720_()) {
						// Coils use the same rule with req4, starting at 8. For example, a slot of
						// 20 coils with req4 8 removes only 8.
						if (req4 - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req4 = req4 - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req4;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req4 = req4 - req4;
						}
					} else if (slotitem.m_41720_() == pressuredisperser.m_41720_()) {
						// Pressure dispersers use the same rule with req5, starting at 128.
						if (req5 - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req5 = req5 - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req5;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req5 = req5 - req5;
						}
					} else if (slotitem.m_41720_() == glass.m_41720_()) {
						// Glass uses the same rule with req6, starting at 1088.
						if (req6 - slotcount >= 0) {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) slotcount;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req6 = req6 - slotcount;
						} else {
							{
								BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_bs != null) {
									final int _slotid = (int) slots;
									final int _amount = (int) req6;
									_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntity.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							req6 = req6 - req6;
						}
					}
					// Incrementing slots keeps the slot id in step with index1. The req counters
					// are not reset between slots.
					slots = slots + 1;
				}
				// Find the first slot from 13 on that is empty or already holds advanced turbines
				slots = 13;
				// The scan moves past a slot only if its amount is nonzero and its m_41720_ result
				// differs from ADVANCED_TURBINE's m_5456_. Slots 0–12 are never considered as
				// output.
				while (new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) slots) != 0 && !(new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) slots).m_41720_() == (MekadvgenModBlocks.ADVANCED_TURBINE
						.get()).m_5456_())) {
					slots = slots + 1;
				}
				{
					// The output slot is overwritten with a fresh ADVANCED_TURBINE stack rather
					// than added to. Keeping the existing count therefore depends on re-reading it
					// in the next step.
					BlockEntity _bs = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_bs != null) {
						final int _slotid = (int) slots;
						final ItemStack _setstack = new ItemStack(MekadvgenModBlocks.ADVANCED_TURBINE.get()).m_41777_();
						// m_41764_ receives the chosen slot's current amount plus one. An empty
						// slot yields 1, and a slot already holding 5 turbines yields 6.
						_setstack.m_41764_(new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_(x, y, z), _slotid) + 1);
						// As with removal, the output is stored only when the handler is an
						// IItemHandlerModifiable.
						_bs.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								_modHandlerEntity.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Only a ServerPlayer gets advancement progress. Other entities still trigger the
				// crafting steps above.
				if (entity instanceof ServerPlayer _player) {
					// The advancement is looked up by the id mekadvgen:turbine_adv through the
					// player's f_8924_ field.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mekadvgen:turbine_adv"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					// When m_8193_ reports false, each criterion string from m_8219_ is passed to
					// m_135988_. When it reports true, nothing more is done, so a repeat click
					// makes no further advancement calls.
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
		}
	}
}

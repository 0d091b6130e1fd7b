/*
 * Turns a stock of reactor parts in a container into one advanced fission reactor item. The block
 * at x, y, z must match Blocks.f_50087_. Slots 0 to 26 of its item handler are scanned once to
 * total four Mekanism Generators parts. Only if every total meets its quota does a second pass
 * over the same slots take exactly the quotas. A reactor is then added to the first slot from 13
 * onward that can take one, and a server player who lacks the mekadvgen:fission_reactor_adv
 * advancement gets it. All state lives in local counters and in the block entity's inventory,
 * which each step reads afresh.
 */
package com.obbedex.mekadvgen.procedures;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

public class FissionReactorWrenchOnRightClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// A null entity ends the call before any inventory is read or changed.
		if (entity == null)
			return;
		ItemStack item06 = ItemStack.f_41583_;
		ItemStack item05 = ItemStack.f_41583_;
		ItemStack item04 = ItemStack.f_41583_;
		ItemStack usingitem = ItemStack.f_41583_;
		ItemStack item03 = ItemStack.f_41583_;
		ItemStack item02 = ItemStack.f_41583_;
		ItemStack item01 = ItemStack.f_41583_;
		double count03 = 0;
		double count06 = 0;
		double count02 = 0;
		double count01 = 0;
		double count05 = 0;
		double count04 = 0;
		double countnow = 0;
		double copyneed01 = 0;
		double copyneed06 = 0;
		double i = 0;
		double copyneed05 = 0;
		double copyneed04 = 0;
		double copyneed02 = 0;
		double copyneed03 = 0;
		// Only goes on when the block's item is the same Item object as that of Blocks.f_50087_;
		// any other block returns with no effect.
		if (Blocks.f_50087_.m_5456_() == new ItemStack(blockstate.m_60734_()).m_41720_()) {
			// Parts are looked up by registry id, and every match below compares Item identity, so
			// NBT and other stack data are not checked.
			item01 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:fission_reactor_casing")))).m_41777_();
			item02 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:control_rod_assembly")))).m_41777_();
			item03 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:fission_fuel_assembly")))).m_41777_();
			item04 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanismgenerators:reactor_glass")))).m_41777_();
			// Required totals, each paired with the item of the same suffix: 192 casings, 128
			// control rod assemblies, 832 fuel assemblies and 576 reactor glass.
			copyneed01 = 192;
			copyneed02 = 128;
			copyneed03 = 832;
			copyneed04 = 576;
			// Counters start at zero; i is the slot index, kept as a double and cast to int for
			// each handler call.
			count01 = 0;
			count02 = 0;
			count03 = 0;
			count04 = 0;
			i = 0;
			countnow = 0;
			// First pass only reads: it sums stack sizes per part over 27 slots, so a quota may be
			// split over several stacks, e.g. casings of 64, 64, 40 and 24 in four slots total
			// 192.
			for (int index0 = 0; index0 < 27; index0++) {
				// The helper returns a copy of the slot's stack, or the initial empty value when
				// there is no block entity or no item-handler capability, so changing usingitem
				// cannot touch the inventory.
				usingitem = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) i).m_41777_();
				// Same lookup for the stack size, which is 0 when the block entity or capability
				// is missing.
				countnow = new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) i);
				// Each slot feeds at most one counter; stacks of any other item are skipped.
				if (usingitem.m_41720_() == item01.m_41720_()) {
					count01 = count01 + countnow;
				} else if (usingitem.m_41720_() == item02.m_41720_()) {
					count02 = count02 + countnow;
				} else if (usingitem.m_41720_() == item03.m_41720_()) {
					count03 = count03 + countnow;
				} else if (usingitem.m_41720_() == item04.m_41720_()) {
					count04 = count04 + countnow;
				}
				i = i + 1;
			}
			// All four totals must reach their quotas; if any falls short, nothing is taken and no
			// reactor is made.
			if ((count01 >= copyneed01 && count02 >= copyneed02) && (count03 >= copyneed03 && count04 >= copyneed04)) {
				// i is reset so the second pass starts again at slot 0.
				i = 0;
				// The second pass takes items in slot order and lowers each copyneed towards zero,
				// so later slots lose only what is still owed.
				for (int index1 = 0; index1 < 27; index1++) {
					usingitem = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) i).m_41777_();
					countnow = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) i);
					if (usingitem.m_41720_() == item01.m_41720_()) {
						// When the whole stack fits in what is still needed, the slot is emptied
						// and its size is subtracted. Example with need 128 and control rods of
						// 64, 40, 64 in slots 0 to 2: the need drops to 64, then to 24, and slot 2
						// takes the else branch.
						if (copyneed01 - countnow >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									// _amount is the whole stack size, so shrinking by it leaves
									// the slot empty.
									final int _amount = (int) countnow;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										// Slots change only through an IItemHandlerModifiable
										// handler: a copy of the slot is shrunk and written back
										// with setStackInSlot; with any other handler the slot
										// stays as it is.
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed01 = copyneed01 - countnow;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) copyneed01;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed01 = copyneed01 - copyneed01;
						}
					} else if (usingitem.m_41720_() == item02.m_41720_()) {
						if (copyneed02 - countnow >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) countnow;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed02 = copyneed02 - countnow;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) copyneed02;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed02 = copyneed02 - copyneed02;
						}
					} else if (usingitem.m_41720_() == item03.m_41720_()) {
						if (copyneed03 - countnow >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) countnow;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed03 = copyneed03 - countnow;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) copyneed03;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed03 = copyneed03 - copyneed03;
						}
					} else if (usingitem.m_41720_() == item04.m_41720_()) {
						if (copyneed04 - countnow >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) countnow;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed04 = copyneed04 - countnow;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) i;
									final int _amount = (int) copyneed04;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable) {
											ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							copyneed04 = copyneed04 - copyneed04;
						}
					}
					// i moves in step with index1, so both passes visit slots 0 to 26 in the same
					// order.
					i = i + 1;
				}
				// Find the first slot from 13 on, wrapping round to slot 0 after 26, that is empty or
				// holds advanced reactors short of a full stack
				for (i = 13; new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) i) != 0 && (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) i).m_41720_() != MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get().m_5456_() || 64 <= new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) i)); i = (i + 1) % 27) {
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						// _slotid freezes the slot found by the search so the lambda below can use
						// it.
						final int _slotid = (int) i;
						// The new stack is built fresh with the slot's current size plus one, e.g.
						// 0 becomes 1 in an empty slot and 5 becomes 6 in a reactor slot. Writing
						// it over the slot is sound because the search left only an empty or
						// reactor-holding slot.
						final ItemStack _setstack = new ItemStack(MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get()).m_41777_();
						_setstack.m_41764_(new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) i) + 1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Runs unless the entity is a ServerPlayer in a ServerLevel whose progress on
				// mekadvgen:fission_reactor_adv is already done.
				if (!(entity instanceof ServerPlayer _plr32 && _plr32.m_9236_() instanceof ServerLevel && _plr32.m_8960_()
						.m_135996_(_plr32.f_8924_.m_129889_().m_136041_(new ResourceLocation("mekadvgen:fission_reactor_adv"))).m_8193_())) {
					// Only a ServerPlayer can receive the advancement; other entities get nothing
					// here.
					if (entity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("mekadvgen:fission_reactor_adv"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						// Each criterion the progress still lists is awarded, which completes the
						// advancement for this player.
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			}
		}
	}
}

/*
 * Consumes a fixed set of Mekanism SPS parts from the item handler of the block entity at the
 * given position and puts one advanced SPS item back into that same inventory. It acts only when
 * the given block state's block yields the same item as one fixed vanilla block. A first pass over
 * slots 0 to 26 totals casings, ports and structural glass. Only when at least 64, 8 and 192 of
 * them are present does a second pass remove exactly those amounts, slot by slot. A search
 * starting at slot 13 then picks the slot that receives the result, and every read and write goes
 * through the block entity's item-handler capability again, so nothing is kept between calls.
 */
package com.obbedex.mekadvgen.procedures;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class SPSWrenchOnRightClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		ItemStack item06 = ItemStack.f_41583_;
		ItemStack item05 = ItemStack.f_41583_;
		ItemStack item04 = ItemStack.f_41583_;
		ItemStack item03 = ItemStack.f_41583_;
		ItemStack item02 = ItemStack.f_41583_;
		ItemStack item01 = ItemStack.f_41583_;
		ItemStack currentSlotItem01 = ItemStack.f_41583_;
		// Counts and required amounts are doubles and are cast to int wherever they serve as a
		// slot index or stack size.
		double count06 = 0;
		double count05 = 0;
		double count04 = 0;
		double count03 = 0;
		double count02 = 0;
		double count01 = 0;
		double require01 = 0;
		double require02 = 0;
		double require03 = 0;
		double require04 = 0;
		double require05 = 0;
		double require06 = 0;
		double currentSlotCount01 = 0;
		double currentSlotID = 0;
		// The block is compared by its item form, so any block state of that block passes,
		// whatever its properties.
		if (Blocks.f_50087_.m_5456_() == new ItemStack(blockstate.m_60734_()).m_41720_()) {
			// The three ingredients are looked up by registry id, and slots are later matched by
			// item type only, so stack data such as NBT does not affect matching.
			item01 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:sps_casing")))).m_41777_();
			item02 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:sps_port")))).m_41777_();
			item03 = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:structural_glass")))).m_41777_();
			require01 = 64;
			require02 = 8;
			require03 = 192;
			count01 = 0;
			count02 = 0;
			count03 = 0;
			currentSlotID = 0;
			currentSlotCount01 = 0;
			// Slots 0 to 26 are visited in order, with currentSlotID moving in step with the loop
			// index.
			for (int index0 = 0; index0 < 27; index0++) {
				currentSlotItem01 = new Object() {
					// The capability callback cannot assign a local variable, so the slot's stack
					// is passed out through an AtomicReference; with no block entity or no item
					// handler, the result stays the empty stack.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)).m_41777_();
				currentSlotCount01 = new Object() {
					// Uses the same holder pattern for the slot's count, which stays 0 when there
					// is no block entity or no handler.
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID));
				// The else-if chain adds each slot to at most one total, and slots holding any
				// other item add nothing.
				if (currentSlotItem01.m_41720_() == item01.m_41720_()) {
					count01 = count01 + currentSlotCount01;
				} else if (currentSlotItem01.m_41720_() == item02.m_41720_()) {
					count02 = count02 + currentSlotCount01;
				} else if (currentSlotItem01.m_41720_() == item03.m_41720_()) {
					count03 = count03 + currentSlotCount01;
				}
				currentSlotID = currentSlotID + 1;
			}
			// All three totals must reach their targets, so a shortfall in any one leaves the
			// inventory unchanged.
			if (count01 >= require01 && count02 >= require02 && count03 >= require03) {
				currentSlotID = 0;
				for (int index1 = 0; index1 < 27; index1++) {
					currentSlotItem01 = new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)).m_41777_();
					currentSlotCount01 = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID));
					// Slots are drained in index order, and each require value is lowered by what
					// has been taken so far.
					if (currentSlotItem01.m_41720_() == item01.m_41720_()) {
						// When the slot holds no more than is still needed, the whole slot is
						// removed; for example, require01 = 64 and a slot of 40 casings removes
						// all 40 and leaves 24 still needed.
						if (require01 - currentSlotCount01 >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) currentSlotCount01;
									// The slot's stack is copied, shrunk and written back with
									// setStackInSlot, and this happens only when the handler is
									// modifiable.
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							require01 = require01 - currentSlotCount01;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) require01;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							// This sets require01 to 0, so later casing slots take this branch
							// with an amount of 0 and are left as they are.
							require01 = require01 - require01;
						}
					} else if (currentSlotItem01.m_41720_() == item02.m_41720_()) {
						// Ports follow the same rule; for example, with 8 needed, slots of 5 and 6
						// lose 5 and then 3.
						if (require02 - currentSlotCount01 >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) currentSlotCount01;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							require02 = require02 - currentSlotCount01;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) require02;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							require02 = require02 - require02;
						}
					} else if (currentSlotItem01.m_41720_() == item03.m_41720_()) {
						// Glass follows the same rule; for example, three full slots of 64 take
						// require03 from 192 to 128, then 64, then 0.
						if (require03 - currentSlotCount01 >= 0) {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) currentSlotCount01;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							require03 = require03 - currentSlotCount01;
						} else {
							{
								BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
								if (_ent != null) {
									final int _slotid = (int) (currentSlotID);
									final int _amount = (int) require03;
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
										if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_slotid).m_41777_();
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
										}
									});
								}
							}
							require03 = require03 - require03;
						}
					}
					// Both passes visit the same 27 slots in the same order, so the removal
					// follows the order used by the count.
					currentSlotID = currentSlotID + 1;
				}
				// From slot 13 on, wrapping round to slot 0 after 26, stop at the first empty slot or at
				// one holding advanced SPS short of a full stack
				currentSlotID = 13;
				// Both reads go through the same slot index, so the loop stops on the first slot
				// that is empty or can take one more advanced SPS.
				while (0 != new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)) && (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)).m_41720_() != MekadvgenModBlocks.ADVANCED_SPS.get().m_5456_() || 64 <= new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)))) {
					// The modulo keeps the index within 0 to 26; for example, slot 26 moves on to
					// slot 0.
					currentSlotID = (currentSlotID + 1) % 27;
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _slotid = (int) (currentSlotID);
						// A fresh advanced SPS stack is built instead of editing the slot's stack,
						// so the chosen slot is overwritten as a whole.
						final ItemStack _setstack = new ItemStack((MekadvgenModBlocks.ADVANCED_SPS.get()).m_5456_()).m_41777_();
						// The new size is the chosen slot's current count plus one; an empty slot
						// gives 0 + 1 = 1, and a slot holding 5 advanced SPS gives 6.
						_setstack.m_41764_(new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_(x, y, z), (int) (currentSlotID)) + 1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
								// The write happens only through a modifiable handler, the same
								// condition that applies to the removals above.
								_modHandlerEntSlot.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
			}
		}
	}
}

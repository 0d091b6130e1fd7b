/*
 * Runs one burn cycle of a fission reactor block each time it is called with the block's
 * coordinates. It reads the coolant in fluid tank 1 and the stacks in item slots 0 and 1 through
 * the block entity's Forge capabilities. Only when all four checks pass does it take fuel from
 * slot 0, add waste to slot 1, push steam into the block below, drain coolant and play the reactor
 * sound. Each helper looks the block entity up again at the position, so every step sees the state
 * left by the steps before it.
 */
package com.obbedex.mekadvgen.procedures;

import com.obbedex.mekadvgen.init.MekadvgenModFluids;
import com.obbedex.mekadvgen.init.MekadvgenModItems;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

public class AdvancedFissionReactorOnTickUpdateProcedure {
	/**
	 * The double coordinates are turned into a BlockPos by BlockPos.m_274561_ at every lookup. If
	 * there is no block entity or no capability, each read returns 0 or the empty stack, so the
	 * cycle does not run.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double InputCoolantTankAmount = 0.0;
		double BurnRate = 0.0;
		double CoolantRate = 0.0;
		double FuelRate = 0.0;
		// Reads the amount in tank index 1 of the unsided fluid handler. The AtomicInteger lets
		// the ifPresent lambda pass the value out, and the value stays 0 when the capability is
		// absent.
		InputCoolantTankAmount = new Object() {
			public int getFluidTankLevel(LevelAccessor level, BlockPos pos, int tank) {
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = level.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getFluidInTank(tank).getAmount()));
				return _retval.get();
			}
		}.getFluidTankLevel(world, BlockPos.m_274561_(x, y, z), 1);
		// Each cycle needs FuelRate × BurnRate × CoolantRate = 1 × 1024 × 9750 = 9,984,000 units
		// of coolant. This value fits in an int for the casts below.
		BurnRate = 1024;
		FuelRate = 1;
		CoolantRate = 9750.0;
		// All four conditions must hold: tank 1 holds at least 9,984,000, slot 0 holds
		// ITEM_FISSILE_FUEL, slot 0 has at least FuelRate (1) items, and slot 1 has fewer than 64
		// items. Because && short-circuits, the later lookups are skipped once one check fails.
		if (InputCoolantTankAmount >= (FuelRate * BurnRate * CoolantRate) && (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y, z), 0).m_41720_() == MekadvgenModItems.ITEM_FISSILE_FUEL.get()) && (FuelRate <= new Object() {
			public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
				return _retval.get();
			}
		}.getAmount(world, BlockPos.m_274561_(x, y, z), 0)) && (64 > new Object() {
			public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicInteger _retval = new AtomicInteger(0);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
				return _retval.get();
			}
		}.getAmount(world, BlockPos.m_274561_(x, y, z), 1))) {
			{
				// Slot 0 is written back only when the handler is an IItemHandlerModifiable.
				// Otherwise the fuel stays as it is, yet the steps after this one still run.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				if (_ent != null) {
					final int _slotid = 0;
					final int _amount = (int) (FuelRate);
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							ItemStack _stk = _modHandlerEnt.getStackInSlot(_slotid).m_41777_();
							_stk.m_41774_(_amount);
							_modHandlerEnt.setStackInSlot(_slotid, _stk);
						}
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				if (_ent != null) {
					final int _slotid = 1;
					final ItemStack _setstack = new ItemStack(MekadvgenModItems.ITEM_NUCLEAR_WASTE.get()).m_41777_();
					// Slot 1 is replaced by a new ITEM_NUCLEAR_WASTE stack whose count is the
					// current slot-1 count plus FuelRate, for example 10 + 1 = 11. The earlier
					// check keeps the old count below 64.
					_setstack.m_41764_((int) (new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(x, y, z), 1) + FuelRate));
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
							_modHandlerEnt.setStackInSlot(_slotid, _setstack);
						}
					});
				}
			}
			/* Remove n fuel rate fuel and insert n fuel rate waste Now really add the steam */
			{
				// Steam goes into the block below, filled through its UP face, the one touching the
				// reactor; whatever it cannot accept is lost.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y - 1, z));
				final int _amount = (int) ((FuelRate * BurnRate * CoolantRate));
				if (_ent != null) {
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> {
						capability.fill(new FluidStack(MekadvgenModFluids.FLUID_STEAM.get(), _amount), IFluidHandler.FluidAction.EXECUTE);
					});
				}
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				// Drains the same 9,984,000 from the reactor's unsided fluid handler as a whole
				// rather than from tank 1 by index. This happens after the steam fill, so the
				// coolant is spent whether or not the block below took any steam.
				final int _amount = (int) ((FuelRate * BurnRate * CoolantRate));
				if (_ent != null) {
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, null).ifPresent(capability -> {
						capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE);
					});
				}
			}
			// Sounds are played only when the world is a Level. Which of the two calls is used
			// depends on m_5776_; both play at the reactor position with volume and pitch 1.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mekanismgenerators:tile.machine.fission_reactor")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mekanismgenerators:tile.machine.fission_reactor")),
							SoundSource.BLOCKS, 1, 1, false);
				}
			}
		}
	}
}

/*
 * Runs one tick of a generator block at (x, y, z). When the block above holds fissile fuel in slot
 * 0, it moves fluid from this block's tank into the block above and adds energy to this block in
 * proportion to that fluid. It then pushes as much stored energy as both sides allow into the
 * block at z - 1. Every step goes through Forge capabilities on block entities, so a position
 * without a block entity or the needed capability adds zero or is skipped. The double locals carry
 * values from step to step: the fluid amount, then the conversion rate, then the energy.
 */
package com.obbedex.mekadvgen.procedures;

import com.obbedex.mekadvgen.init.MekadvgenModItems;

import java.util.concurrent.atomic.AtomicBoolean;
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
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class AdvancedTurbineOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double FluidTankAmount = 0;
		double FE_per_mB = 0;
		double Energy = 0;
		// Both checks read slot 0 of the item handler on the block above. With no block entity or
		// handler, the first check sees the default stack and the second sees a count of 0, so
		// nothing happens this tick.
		if ((new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						_retval.set(capability.getStackInSlot(slotid).m_41777_());
					});
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y + 1, z), 0)).m_41720_() == MekadvgenModItems.ITEM_FISSILE_FUEL.get()
				&& (new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(slotid).m_41613_());
							});
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(x, y + 1, z), 0)) > 0) {
			// Simulates draining up to 18720000 mB through the handler's up face without removing
			// anything. The result is what a real drain would give, or 0 when there is no handler.
			// A zero result still runs every step below, each of which then moves zero.
			FluidTankAmount = new Object() {
				public int drainTankSimulate(LevelAccessor level, BlockPos pos, int amount) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = level.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).ifPresent(capability -> {
							_retval.set(capability.drain(amount, IFluidHandler.FluidAction.SIMULATE).getAmount());
						});
					return _retval.get();
				}
			}.drainTankSimulate(world, BlockPos.m_274561_(x, y, z), 18720000);
			// Fixed FE per mB rate. For 1000 mB, the energy added below is (int)(1000 *
			// 7.1415598...) = 7141 FE, because the cast drops the fraction.
			FE_per_mB = 7.141559829059829;
			{
				// Fills the block above through its down face with the fluid given by
				// Fluids.f_76193_. The drain below uses the same amount, whatever this fill
				// accepts.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y + 1, z));
				int _amount = (int) FluidTankAmount;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).ifPresent(capability -> {
						capability.fill(new FluidStack(Fluids.f_76193_, _amount), IFluidHandler.FluidAction.EXECUTE);
					});
			}
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				int _amount = (int) FluidTankAmount;
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.FLUID_HANDLER, null).ifPresent(capability -> {
						capability.drain(_amount, IFluidHandler.FluidAction.EXECUTE);
					});
			}
			{
				// Generated energy goes straight into this block's own storage.
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				int _amount = (int) (FluidTankAmount * FE_per_mB);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(capability -> {
						capability.receiveEnergy(_amount, false);
					});
			}
			// Energy only moves when the block at z - 1, seen from its south face, reports that it
			// can receive.
			if (new Object() {
				public boolean canReceiveEnergy(LevelAccessor level, BlockPos pos) {
					AtomicBoolean _retval = new AtomicBoolean(false);
					BlockEntity _ent = level.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).ifPresent(capability -> {
							_retval.set(capability.canReceive());
						});
					return _retval.get();
				}
			}.canReceiveEnergy(world, BlockPos.m_274561_(x, y, z - 1))) {
				// Energy first holds what this block could give up, capped at this tick's
				// generated amount. It is then overwritten with how much of that the neighbour
				// would accept, so the real transfer is the smaller of the two. For example, with
				// 7141 generated, 5000 extractable and 3000 acceptable, 3000 FE moves.
				Energy = new Object() {
					public int extractEnergySimulate(LevelAccessor level, BlockPos pos, int amount) {
						AtomicReference<IEnergyStorage> _capRef = new AtomicReference<>();
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _blockEntity = level.m_7702_(pos);
						if (_blockEntity != null) {
							_blockEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(_capRef::set);
							if (_capRef.get() != null) {
								_retval.set(_capRef.get().extractEnergy(amount, true));
							}
						}
						return _retval.get();
					}
				}.extractEnergySimulate(world, BlockPos.m_274561_(x, y, z), (int) (FluidTankAmount * FE_per_mB));
				Energy = new Object() {
					public int receiveEnergySimulate(LevelAccessor level, BlockPos pos, int amount) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = level.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).ifPresent(capability -> {
								_retval.set(capability.receiveEnergy(amount, true));
							});
						return _retval.get();
					}
				}.receiveEnergySimulate(world, BlockPos.m_274561_(x, y, z - 1), (int) Energy);
				{
					// The real extract and the real receive both use the amount the two
					// simulations agreed on.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					int _amount = (int) Energy;
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(capability -> {
							capability.extractEnergy(_amount, false);
						});
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z - 1));
					int _amount = (int) Energy;
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ENERGY, Direction.SOUTH).ifPresent(capability -> {
							capability.receiveEnergy(_amount, false);
						});
				}
				// The wind sound is looked up by resource location in the Forge sound registry and
				// plays on every tick that transfers energy. One branch plays it through the level
				// with a null player; the other plays it locally at the block's coordinates.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("mekanismgenerators:tile.generator.wind")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("mekanismgenerators:tile.generator.wind")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
			}
		}
	}
}

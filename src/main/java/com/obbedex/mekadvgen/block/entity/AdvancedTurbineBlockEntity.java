/*
 * Storage for one advanced turbine: a steam tank and an energy store, exposed as Forge fluid and
 * energy capabilities, with no item slots.
 */
package com.obbedex.mekadvgen.block.entity;

import com.obbedex.mekadvgen.init.MekadvgenModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class AdvancedTurbineBlockEntity extends BlockEntity {
	// Sized to the turbine procedure's drain cap of 18,720,000 mB a tick.
	private final FluidTank fluidTank = new FluidTank(18720000);
	// One tick's output at that cap: 18,720,000 mB x 7.141559829059829 FE/mB = 133,690,000 FE.
	private final EnergyStorage energyStorage = new EnergyStorage(133690000, 133690000, 133690000);

	/**
	 * The type comes from the registry object, which must already be registered.
	 */
	public AdvancedTurbineBlockEntity(BlockPos position, BlockState state) {
		super(MekadvgenModBlockEntities.ADVANCED_TURBINE.get(), position, state);
	}

	/**
	 * Facing is not checked, so every side shares one tank and one store; asking for items falls
	 * to the superclass, as the turbine has no item handler.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		if (capability == ForgeCapabilities.FLUID_HANDLER)
			return LazyOptional.of(() -> fluidTank).cast();
		if (capability == ForgeCapabilities.ENERGY)
			return LazyOptional.of(() -> energyStorage).cast();
		return super.getCapability(capability, facing);
	}
}

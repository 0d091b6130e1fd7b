/*
 * Storage for one advanced fission reactor: two item slots and one coolant tank, exposed to other
 * code as Forge item and fluid capabilities.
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
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.ItemStackHandler;

public class AdvancedFissionReactorBlockEntity extends BlockEntity {
	// Slot 0 holds the fissile fuel, slot 1 the nuclear waste.
	private final ItemStackHandler itemHandler = new ItemStackHandler(2);
	// Holds the coolant of one cycle: 1 x 1024 x 9750 = 9,984,000 mB.
	private final FluidTank fluidTank = new FluidTank(9984000);

	/**
	 * Takes its type from the registry object, so the block entity types must be registered before
	 * one is made.
	 */
	public AdvancedFissionReactorBlockEntity(BlockPos position, BlockState state) {
		super(MekadvgenModBlockEntities.ADVANCED_FISSION_REACTOR.get(), position, state);
	}

	/**
	 * Any facing, null included, gets the same two handler objects, each wrapped in a fresh
	 * LazyOptional, so all callers share one inventory and one tank; other capabilities fall
	 * through to the superclass.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> itemHandler).cast();
		if (capability == ForgeCapabilities.FLUID_HANDLER)
			return LazyOptional.of(() -> fluidTank).cast();
		return super.getCapability(capability, facing);
	}
}

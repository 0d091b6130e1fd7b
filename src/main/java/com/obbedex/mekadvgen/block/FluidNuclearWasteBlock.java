/*
 * World block of the nuclear waste fluid, which it reaches through a supplier so the registry
 * entry is read only when needed.
 */
package com.obbedex.mekadvgen.block;

import com.obbedex.mekadvgen.init.MekadvgenModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FluidNuclearWasteBlock extends LiquidBlock {
	public FluidNuclearWasteBlock() {
		super(() -> MekadvgenModFluids.FLUID_NUCLEAR_WASTE.get(), BlockBehaviour.Properties.m_284310_());
	}
}

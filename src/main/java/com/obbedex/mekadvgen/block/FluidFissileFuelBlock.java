/*
 * World block of the fissile fuel fluid, which it reaches through a supplier so the registry entry
 * is read only when needed.
 */
package com.obbedex.mekadvgen.block;

import com.obbedex.mekadvgen.init.MekadvgenModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FluidFissileFuelBlock extends LiquidBlock {
	public FluidFissileFuelBlock() {
		super(() -> MekadvgenModFluids.FLUID_FISSILE_FUEL.get(), BlockBehaviour.Properties.m_284310_());
	}
}

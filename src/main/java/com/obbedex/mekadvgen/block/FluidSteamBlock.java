/*
 * World block of the steam fluid, reached through a supplier so its registry entry is read only
 * when needed.
 */
package com.obbedex.mekadvgen.block;

import com.obbedex.mekadvgen.init.MekadvgenModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FluidSteamBlock extends LiquidBlock {
	public FluidSteamBlock() {
		super(() -> MekadvgenModFluids.FLUID_STEAM.get(), BlockBehaviour.Properties.m_284310_());
	}
}

/*
 * Nuclear waste as a Forge flowing fluid: one shared property set joins the fluid type, the still
 * and flowing fluids, the bucket and the world block, and both nested classes are built from it.
 */
package com.obbedex.mekadvgen.fluid;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModFluidTypes;
import com.obbedex.mekadvgen.init.MekadvgenModFluids;
import com.obbedex.mekadvgen.init.MekadvgenModItems;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraftforge.fluids.ForgeFlowingFluid;

public class FluidNuclearWasteFluid {
	/**
	 * Every link is a supplier, so this field can be made before any of the registry entries it
	 * points to exist.
	 */
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> MekadvgenModFluidTypes.FLUID_NUCLEAR_WASTE_TYPE.get(), () -> MekadvgenModFluids.FLUID_NUCLEAR_WASTE.get(),
			() -> MekadvgenModFluids.FLOWING_FLUID_NUCLEAR_WASTE.get()).bucket(() -> MekadvgenModItems.FLUID_NUCLEAR_WASTE_BUCKET.get()).block(() -> (LiquidBlock) MekadvgenModBlocks.FLUID_NUCLEAR_WASTE.get());

	public static class Source extends ForgeFlowingFluid.Source {
		public Source() {
			super(PROPERTIES);
		}
	}

	public static class Flowing extends ForgeFlowingFluid.Flowing {
		public Flowing() {
			super(PROPERTIES);
		}
	}
}

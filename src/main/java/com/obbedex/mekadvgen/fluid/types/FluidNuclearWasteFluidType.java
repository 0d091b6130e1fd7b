/*
 * Fluid type for nuclear waste, built from fresh properties with nothing set.
 */
package com.obbedex.mekadvgen.fluid.types;

import net.minecraftforge.fluids.FluidType;

public class FluidNuclearWasteFluidType extends FluidType {
	public FluidNuclearWasteFluidType() {
		super(FluidType.Properties.create());
	}
}

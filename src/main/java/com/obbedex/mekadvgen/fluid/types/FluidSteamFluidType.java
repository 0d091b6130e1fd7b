/*
 * Fluid type for steam, built from fresh properties with nothing set.
 */
package com.obbedex.mekadvgen.fluid.types;

import net.minecraftforge.fluids.FluidType;

public class FluidSteamFluidType extends FluidType {
	public FluidSteamFluidType() {
		super(FluidType.Properties.create());
	}
}

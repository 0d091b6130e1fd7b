/*
 * Fluid type for fissile fuel, built from fresh properties with nothing set.
 */
package com.obbedex.mekadvgen.fluid.types;

import net.minecraftforge.fluids.FluidType;

public class FluidFissileFuelFluidType extends FluidType {
	public FluidFissileFuelFluidType() {
		super(FluidType.Properties.create());
	}
}

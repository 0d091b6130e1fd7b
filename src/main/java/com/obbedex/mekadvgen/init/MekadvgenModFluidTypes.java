/*
 * Registers the Forge fluid types for the mod's three fluids under the mekadvgen namespace, each
 * type built lazily by its supplier when registration fires.
 */
package com.obbedex.mekadvgen.init;

import com.obbedex.mekadvgen.fluid.types.FluidFissileFuelFluidType;
import com.obbedex.mekadvgen.fluid.types.FluidNuclearWasteFluidType;
import com.obbedex.mekadvgen.fluid.types.FluidSteamFluidType;

import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "mekadvgen");
	/**
	 * Type names match the source fluid and block names used in the other registers, so each fluid
	 * uses one path across the block, fluid and fluid type registries.
	 */
	public static final RegistryObject<FluidType> FLUID_FISSILE_FUEL_TYPE = REGISTRY.register("fluid_fissile_fuel", () -> new FluidFissileFuelFluidType());
	public static final RegistryObject<FluidType> FLUID_STEAM_TYPE = REGISTRY.register("fluid_steam", () -> new FluidSteamFluidType());
	public static final RegistryObject<FluidType> FLUID_NUCLEAR_WASTE_TYPE = REGISTRY.register("fluid_nuclear_waste", () -> new FluidNuclearWasteFluidType());
}

/*
 * Declares the mod's blocks in a Forge DeferredRegister under the mekadvgen namespace, each held
 * as a RegistryObject whose block is built only when its supplier runs during registration. The
 * REGISTRY has to be attached to the mod event bus for any of these entries to be created.
 */
package com.obbedex.mekadvgen.init;

import com.obbedex.mekadvgen.block.AdvancedFissionReactorBlock;
import com.obbedex.mekadvgen.block.AdvancedSPSBlock;
import com.obbedex.mekadvgen.block.AdvancedTurbineBlock;
import com.obbedex.mekadvgen.block.FluidFissileFuelBlock;
import com.obbedex.mekadvgen.block.FluidNuclearWasteBlock;
import com.obbedex.mekadvgen.block.FluidSteamBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModBlocks {
	/**
	 * Each name passed to register becomes the path of the id mekadvgen:name, and Forge rejects
	 * the same name registered twice in one register.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "mekadvgen");
	/**
	 * get() on these objects is only valid after registration has fired; calling it earlier
	 * throws, so other registers read them inside suppliers.
	 */
	public static final RegistryObject<Block> ADVANCED_TURBINE = REGISTRY.register("advanced_turbine", () -> new AdvancedTurbineBlock());
	public static final RegistryObject<Block> FLUID_FISSILE_FUEL = REGISTRY.register("fluid_fissile_fuel", () -> new FluidFissileFuelBlock());
	public static final RegistryObject<Block> FLUID_STEAM = REGISTRY.register("fluid_steam", () -> new FluidSteamBlock());
	public static final RegistryObject<Block> ADVANCED_FISSION_REACTOR = REGISTRY.register("advanced_fission_reactor", () -> new AdvancedFissionReactorBlock());
	public static final RegistryObject<Block> FLUID_NUCLEAR_WASTE = REGISTRY.register("fluid_nuclear_waste", () -> new FluidNuclearWasteBlock());
	public static final RegistryObject<Block> ADVANCED_SPS = REGISTRY.register("advanced_sps", () -> new AdvancedSPSBlock());
}

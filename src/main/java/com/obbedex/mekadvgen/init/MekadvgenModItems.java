/*
 * Registers the mod's items: a BlockItem for each of the three blocks, three buckets, two fissile
 * fuel and waste items, two antimatter items and four wrenches. Block items go through the block
 * helper, which takes the block's registry name and resolves the block only inside the item
 * supplier. The creative tab reads these fields when it lists its contents.
 */
package com.obbedex.mekadvgen.init;

import com.obbedex.mekadvgen.item.AdvancedWrenchItem;
import com.obbedex.mekadvgen.item.AntimatterDustItem;
import com.obbedex.mekadvgen.item.AntimatterShardItem;
import com.obbedex.mekadvgen.item.FissionReactorWrenchItem;
import com.obbedex.mekadvgen.item.FluidFissileFuelItem;
import com.obbedex.mekadvgen.item.FluidNuclearWasteItem;
import com.obbedex.mekadvgen.item.FluidSteamItem;
import com.obbedex.mekadvgen.item.ItemFissileFuelItem;
import com.obbedex.mekadvgen.item.ItemNuclearWasteItem;
import com.obbedex.mekadvgen.item.SPSWrenchItem;
import com.obbedex.mekadvgen.item.TurbineWrenchItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mekadvgen");
	/**
	 * Static fields initialise top to bottom, and block(...) uses REGISTRY, so REGISTRY must stay
	 * declared above every field that registers through it, or it would still be null here.
	 */
	public static final RegistryObject<Item> ADVANCED_TURBINE = block(MekadvgenModBlocks.ADVANCED_TURBINE);
	/**
	 * Buckets and plain items are built by their own classes; only the three block items use the
	 * BlockItem helper below.
	 */
	public static final RegistryObject<Item> FLUID_FISSILE_FUEL_BUCKET = REGISTRY.register("fluid_fissile_fuel_bucket", () -> new FluidFissileFuelItem());
	public static final RegistryObject<Item> FLUID_STEAM_BUCKET = REGISTRY.register("fluid_steam_bucket", () -> new FluidSteamItem());
	public static final RegistryObject<Item> ADVANCED_FISSION_REACTOR = block(MekadvgenModBlocks.ADVANCED_FISSION_REACTOR);
	public static final RegistryObject<Item> FLUID_NUCLEAR_WASTE_BUCKET = REGISTRY.register("fluid_nuclear_waste_bucket", () -> new FluidNuclearWasteItem());
	public static final RegistryObject<Item> ITEM_FISSILE_FUEL = REGISTRY.register("item_fissile_fuel", () -> new ItemFissileFuelItem());
	public static final RegistryObject<Item> ITEM_NUCLEAR_WASTE = REGISTRY.register("item_nuclear_waste", () -> new ItemNuclearWasteItem());
	public static final RegistryObject<Item> ADVANCED_SPS = block(MekadvgenModBlocks.ADVANCED_SPS);
	public static final RegistryObject<Item> ANTIMATTER_DUST = REGISTRY.register("antimatter_dust", () -> new AntimatterDustItem());
	public static final RegistryObject<Item> ANTIMATTER_SHARD = REGISTRY.register("antimatter_shard", () -> new AntimatterShardItem());
	public static final RegistryObject<Item> TURBINE_WRENCH = REGISTRY.register("turbine_wrench", () -> new TurbineWrenchItem());
	public static final RegistryObject<Item> FISSION_REACTOR_WRENCH = REGISTRY.register("fission_reactor_wrench", () -> new FissionReactorWrenchItem());
	public static final RegistryObject<Item> ADVANCED_WRENCH = REGISTRY.register("advanced_wrench", () -> new AdvancedWrenchItem());
	public static final RegistryObject<Item> SPS_WRENCH = REGISTRY.register("sps_wrench", () -> new SPSWrenchItem());

	/**
	 * The item's name comes from block.getId() through m_135815_, which is known as soon as the
	 * block RegistryObject exists. block.get() is deferred into the supplier because the block is
	 * not yet registered when this static field initialises, so calling it here directly would
	 * throw. Item.Properties stay at their defaults. For example, ADVANCED_TURBINE takes its item
	 * name from the id mekadvgen:advanced_turbine.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}

// Stand-in for Forge's ForgeRegistries: the registries the mod names, and the keys of all that it registers into.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
	/**
	 * An unknown id gives null here, unlike the game, whose block registry answers air.
	 */
	public static final ForgeRegistry<Block> BLOCKS = ForgeRegistry.of(Keys.BLOCKS, () -> null);
	public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of(Keys.ITEMS, () -> Items.f_41852_);
	/**
	 * An unknown fluid id likewise gives null, where the game answers the empty fluid.
	 */
	public static final ForgeRegistry<Fluid> FLUIDS = ForgeRegistry.of(Keys.FLUIDS, () -> null);
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of(Keys.SOUND_EVENTS, () -> null);
	public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.of(Keys.BLOCK_ENTITY_TYPES, () -> null);

	public static final class Keys {
		public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.createRegistryKey(new ResourceLocation("block"));
		public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.createRegistryKey(new ResourceLocation("item"));
		public static final ResourceKey<Registry<Fluid>> FLUIDS = ResourceKey.createRegistryKey(new ResourceLocation("fluid"));
		public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = ResourceKey.createRegistryKey(new ResourceLocation("sound_event"));
		public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("block_entity_type"));
		public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(new ResourceLocation("forge:fluid_type"));
	}
}

/*
 * Checks what load leaves registered: that each of the three fluids is tied both ways to its
 * bucket, world block and type and renders translucent, that the creative tab has its translated
 * title, icon and entries in order, and that GetModIDProcedure returns the namespace of a stack's
 * item.
 */
package com.obbedex.mekadvgen;

import static com.obbedex.mekadvgen.init.MekadvgenModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;
import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModFluidTypes;
import com.obbedex.mekadvgen.init.MekadvgenModFluids;
import com.obbedex.mekadvgen.init.MekadvgenModTabs;
import com.obbedex.mekadvgen.procedures.GetModIDProcedure;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegistrationTest {
	@BeforeAll
	static void load() {
		MekadvgenExample.load();
	}

	@Test
	void eachFluidIsJoinedToItsBucketBlockAndTypeAndRendersTranslucent() {
		assertFluid(MekadvgenModFluids.FLUID_STEAM, MekadvgenModFluids.FLOWING_FLUID_STEAM, FLUID_STEAM_BUCKET, MekadvgenModBlocks.FLUID_STEAM, MekadvgenModFluidTypes.FLUID_STEAM_TYPE);
		assertFluid(MekadvgenModFluids.FLUID_FISSILE_FUEL, MekadvgenModFluids.FLOWING_FLUID_FISSILE_FUEL, FLUID_FISSILE_FUEL_BUCKET, MekadvgenModBlocks.FLUID_FISSILE_FUEL,
				MekadvgenModFluidTypes.FLUID_FISSILE_FUEL_TYPE);
		assertFluid(MekadvgenModFluids.FLUID_NUCLEAR_WASTE, MekadvgenModFluids.FLOWING_FLUID_NUCLEAR_WASTE, FLUID_NUCLEAR_WASTE_BUCKET, MekadvgenModBlocks.FLUID_NUCLEAR_WASTE,
				MekadvgenModFluidTypes.FLUID_NUCLEAR_WASTE_TYPE);
	}

	/**
	 * Runs for one fluid; the links are checked with assertSame, so each part must be the very
	 * registered object and not merely an equal one.
	 */
	private static void assertFluid(RegistryObject<FlowingFluid> source, RegistryObject<FlowingFluid> flowing, RegistryObject<Item> bucket, RegistryObject<Block> block,
			RegistryObject<FluidType> type) {
		BucketItem bucketItem = (BucketItem) bucket.get();
		// The bucket and the still fluid must point at each other.
		assertSame(source.get(), bucketItem.getFluid());
		assertSame(bucketItem, source.get().m_6859_());
		// The still and flowing forms must both report the same type object.
		assertSame(type.get(), ((ForgeFlowingFluid) source.get()).getFluidType());
		assertSame(type.get(), ((ForgeFlowingFluid) flowing.get()).getFluidType());
		// The world block must hold the still fluid, not the flowing one.
		assertSame(source.get(), ((LiquidBlock) block.get()).getFluid());
		// Buckets stack to one and leave a vanilla item behind when used in crafting.
		assertEquals(1, bucketItem.getMaxStackSize());
		assertSame(Items.f_42446_, bucketItem.getCraftingRemainingItem());
		// Both forms need the layer set during client setup in load.
		assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(source.get()));
		assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(flowing.get()));
	}

	@Test
	void tabHasItsTranslatedTitleTheTurbineIconAndItsEntriesInOrder() throws IOException {
		CreativeModeTab tab = MekadvgenModTabs.MEKANISM_ADVANCED_GENERATORS_TAB.get();
		// The title text equals its translation key here, so the key is checked as is and then
		// looked up in the bundled en_us.json.
		String key = tab.getDisplayName().getString();
		assertEquals("item_group.mekadvgen.mekanism_advanced_generators_tab", key);
		try (Reader lang = new InputStreamReader(getClass().getResourceAsStream("/assets/mekadvgen/lang/en_us.json"), StandardCharsets.UTF_8)) {
			assertEquals("Advanced Generators", JsonParser.parseReader(lang).getAsJsonObject().get(key).getAsString());
		}
		assertSame(ADVANCED_TURBINE.get(), tab.getIconItem().m_41720_());
		// The list is compared in order, so moving an entry in the tab breaks this test.
		assertEquals(Stream.of(ADVANCED_TURBINE, FLUID_FISSILE_FUEL_BUCKET, FLUID_STEAM_BUCKET, ADVANCED_FISSION_REACTOR, FLUID_NUCLEAR_WASTE_BUCKET, ITEM_FISSILE_FUEL,
				ITEM_NUCLEAR_WASTE, ADVANCED_SPS, ANTIMATTER_DUST, ANTIMATTER_SHARD, TURBINE_WRENCH, FISSION_REACTOR_WRENCH, ADVANCED_WRENCH, SPS_WRENCH).map(RegistryObject::get).toList(),
				tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
	}

	@Test
	void getModIdGivesTheNamespaceOfTheStacksItem() {
		// Each id is the namespace before the colon: the mod's own shard, a vanilla item, and a
		// part id that load registered under mekanism.
		assertEquals("mekadvgen", GetModIDProcedure.execute(new ItemStack(ANTIMATTER_SHARD.get())));
		assertEquals("minecraft", GetModIDProcedure.execute(new ItemStack(Items.f_42446_)));
		assertEquals("mekanism", GetModIDProcedure.execute(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:sps_port")))));
	}
}

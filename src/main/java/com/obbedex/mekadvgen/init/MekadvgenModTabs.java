/*
 * Registers a single creative-mode tab for the mod and fills it, through a builder callback, with
 * the mod's blocks and items in a fixed order. Every entry is fetched with get() inside lambdas,
 * so nothing is resolved until those lambdas run, after blocks and items are registered.
 */
package com.obbedex.mekadvgen.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "mekadvgen");
	/**
	 * The ItemStack supplier passed to m_257737_ and the callback passed to m_257501_ both read
	 * RegistryObjects lazily. Moving a get() call out of these lambdas into the field initialiser
	 * would run before registration and throw.
	 */
	public static final RegistryObject<CreativeModeTab> MEKANISM_ADVANCED_GENERATORS_TAB = REGISTRY.register("mekanism_advanced_generators_tab",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.mekadvgen.mekanism_advanced_generators_tab")).m_257737_(() -> new ItemStack(MekadvgenModBlocks.ADVANCED_TURBINE.get())).m_257501_((parameters, tabData) -> {
				// Block entries are added through m_5456_ on the block, while the other entries
				// come straight from MekadvgenModItems. An item appears in this tab only if a line
				// is added here.
				tabData.m_246326_(MekadvgenModBlocks.ADVANCED_TURBINE.get().m_5456_());
				tabData.m_246326_(MekadvgenModItems.FLUID_FISSILE_FUEL_BUCKET.get());
				tabData.m_246326_(MekadvgenModItems.FLUID_STEAM_BUCKET.get());
				tabData.m_246326_(MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get().m_5456_());
				tabData.m_246326_(MekadvgenModItems.FLUID_NUCLEAR_WASTE_BUCKET.get());
				tabData.m_246326_(MekadvgenModItems.ITEM_FISSILE_FUEL.get());
				tabData.m_246326_(MekadvgenModItems.ITEM_NUCLEAR_WASTE.get());
				tabData.m_246326_(MekadvgenModBlocks.ADVANCED_SPS.get().m_5456_());
				tabData.m_246326_(MekadvgenModItems.ANTIMATTER_DUST.get());
				tabData.m_246326_(MekadvgenModItems.ANTIMATTER_SHARD.get());
				tabData.m_246326_(MekadvgenModItems.TURBINE_WRENCH.get());
				tabData.m_246326_(MekadvgenModItems.FISSION_REACTOR_WRENCH.get());
				tabData.m_246326_(MekadvgenModItems.ADVANCED_WRENCH.get());
				tabData.m_246326_(MekadvgenModItems.SPS_WRENCH.get());
			}).m_257652_());
}

/*
 * Wires the mod into Forge: its constructor takes the mod event bus from the loading context and
 * attaches each of its six deferred registers to it, so their entries are created when Forge posts
 * the matching registry events.
 */
package com.obbedex.mekadvgen;

import com.obbedex.mekadvgen.init.MekadvgenModBlockEntities;
import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModFluidTypes;
import com.obbedex.mekadvgen.init.MekadvgenModFluids;
import com.obbedex.mekadvgen.init.MekadvgenModItems;
import com.obbedex.mekadvgen.init.MekadvgenModTabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mekadvgen")
public class MekadvgenMod {
	public MekadvgenMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MekadvgenModBlocks.REGISTRY.register(bus);
		MekadvgenModBlockEntities.REGISTRY.register(bus);
		MekadvgenModItems.REGISTRY.register(bus);
		MekadvgenModFluids.REGISTRY.register(bus);
		MekadvgenModFluidTypes.REGISTRY.register(bus);
		MekadvgenModTabs.REGISTRY.register(bus);
	}
}

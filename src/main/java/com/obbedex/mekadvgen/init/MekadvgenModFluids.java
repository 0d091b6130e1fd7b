/*
 * Registers a source and a flowing fluid for each of the three mod fluids, then on the client
 * assigns each one a render layer once client setup fires. clientSetup calls get() on every entry,
 * which works because Forge fires client setup after registration has finished.
 */
package com.obbedex.mekadvgen.init;

import com.obbedex.mekadvgen.fluid.FluidFissileFuelFluid;
import com.obbedex.mekadvgen.fluid.FluidNuclearWasteFluid;
import com.obbedex.mekadvgen.fluid.FluidSteamFluid;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MekadvgenModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "mekadvgen");
	/**
	 * Each fluid gets two entries: Source under the plain name and Flowing under the same name
	 * with a flowing_ prefix.
	 */
	public static final RegistryObject<FlowingFluid> FLUID_FISSILE_FUEL = REGISTRY.register("fluid_fissile_fuel", () -> new FluidFissileFuelFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_FLUID_FISSILE_FUEL = REGISTRY.register("flowing_fluid_fissile_fuel", () -> new FluidFissileFuelFluid.Flowing());
	public static final RegistryObject<FlowingFluid> FLUID_STEAM = REGISTRY.register("fluid_steam", () -> new FluidSteamFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_FLUID_STEAM = REGISTRY.register("flowing_fluid_steam", () -> new FluidSteamFluid.Flowing());
	public static final RegistryObject<FlowingFluid> FLUID_NUCLEAR_WASTE = REGISTRY.register("fluid_nuclear_waste", () -> new FluidNuclearWasteFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_FLUID_NUCLEAR_WASTE = REGISTRY.register("flowing_fluid_nuclear_waste", () -> new FluidNuclearWasteFluid.Flowing());

	/**
	 * Subscribed on the mod bus for the client dist only, so the render-layer calls, which touch
	 * client-only classes, are not loaded on a dedicated server.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// All six entries receive the same RenderType from m_110466_, source and flowing
			// alike, so a fluid added to the register needs its own pair of calls here.
			ItemBlockRenderTypes.setRenderLayer(FLUID_FISSILE_FUEL.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_FLUID_FISSILE_FUEL.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLUID_STEAM.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_FLUID_STEAM.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLUID_NUCLEAR_WASTE.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_FLUID_NUCLEAR_WASTE.get(), RenderType.m_110466_());
		}
	}
}

/*
 * Runs the mod outside a full game. load registers everything once on a private bus, adds the
 * other two mods' part items and sounds, and posts client setup. main then places a turbine, a
 * reactor on it and a second turbine beside it, ticks five times and prints the results, then
 * tries each wrench. Both test classes call load, and ReactorTurbineTest reuses place and
 * capability.
 */
package com.obbedex.mekadvgen;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModFluids;
import com.obbedex.mekadvgen.init.MekadvgenModItems;
import com.obbedex.mekadvgen.init.MekadvgenModTabs;
import com.obbedex.mekadvgen.procedures.GetModIDProcedure;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The example: does the host's part (what Forge and the game do to load the mod, once per run), then
 * plays one short scene that runs each job of the mod once and prints what came back.
 */
public class MekadvgenExample {
	/**
	 * Counts per part id; chest cuts each into stacks of 64, so these turbine parts take 3, 2, 2,
	 * 1, 2 and 17 slots, 27 in all.
	 */
	public static final Map<String, Integer> TURBINE_PARTS = Map.of("mekanismgenerators:turbine_casing", 192, "mekanismgenerators:turbine_vent", 128,
			"mekanismgenerators:saturating_condenser", 128, "mekanismgenerators:electromagnetic_coil", 8, "mekanism:pressure_disperser", 128, "mekanism:structural_glass", 1088);
	/**
	 * 192, 128, 832 and 576 become 3, 2, 13 and 9 stacks, again 27 slots.
	 */
	public static final Map<String, Integer> FISSION_REACTOR_PARTS = Map.of("mekanismgenerators:fission_reactor_casing", 192, "mekanismgenerators:control_rod_assembly", 128,
			"mekanismgenerators:fission_fuel_assembly", 832, "mekanismgenerators:reactor_glass", 576);
	public static final Map<String, Integer> SPS_PARTS = Map.of("mekanism:sps_casing", 64, "mekanism:sps_port", 8, "mekanism:structural_glass", 192);
	public static final MinecraftServer SERVER = new MinecraftServer();
	/**
	 * Set on the first call, so load does its registration once however many test classes call it.
	 */
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		IEventBus bus = new EventBus();
		// Made before the mod, so the constructor, which asks the loading context for its bus,
		// receives this one.
		new FMLJavaModLoadingContext(bus);
		new MekadvgenMod();
		// Blocks are posted first, because the block entity types read their blocks when their own
		// event fires; each print lists the ids that registry took.
		for (var key : List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS, ForgeRegistries.Keys.FLUID_TYPES, ForgeRegistries.Keys.FLUIDS,
				ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
			RegisterEvent event = new RegisterEvent(key);
			bus.post(event);
			System.out.println(key.location() + ": " + event.getForgeRegistry().getKeys());
		}
		// The other two mods are installed: their parts stand here as plain items, beside the sounds the mod plays.
		for (Map<String, Integer> parts : List.of(TURBINE_PARTS, FISSION_REACTOR_PARTS, SPS_PARTS))
			parts.keySet().forEach(id -> ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties())));
		// ReactorTurbineTest expects both in level.playedSounds after the reactor runs, and looks
		// them up here by id.
		for (String id : List.of("mekanismgenerators:tile.machine.fission_reactor", "mekanismgenerators:tile.generator.wind"))
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), SoundEvent.m_262824_(new ResourceLocation(id)));
		// The handler is registered before client setup is posted so it sees that event;
		// RegistrationTest then checks the fluids' render layers.
		bus.register(MekadvgenModFluids.FluidsClientSideHandler.class);
		bus.post(new FMLClientSetupEvent());
	}

	public static void place(ServerLevel level, BlockPos pos, Block block) {
		level.m_7731_(pos, block.m_49966_(), 3);
	}

	/**
	 * Collects the handler through ifPresent, so the result is null when the block entity lacks
	 * that capability.
	 */
	public static <T> T capability(ServerLevel level, BlockPos pos, Capability<T> capability) {
		AtomicReference<T> handler = new AtomicReference<>();
		level.m_7702_(pos).getCapability(capability, null).ifPresent(handler::set);
		return handler.get();
	}

	/** A chest at pos holding the parts, in stacks of at most 64 from slot 0 on. */
	public static IItemHandlerModifiable chest(ServerLevel level, BlockPos pos, Map<String, Integer> parts) {
		place(level, pos, Blocks.f_50087_);
		IItemHandlerModifiable chest = (IItemHandlerModifiable) capability(level, pos, ForgeCapabilities.ITEM_HANDLER);
		int slot = 0;
		// Slots follow the map's iteration order, which Map.of leaves unspecified, so which part
		// sits in a given slot can differ between runs; 1088 glass fills 17 full stacks.
		for (var part : parts.entrySet())
			for (int left = part.getValue(); left > 0; left -= 64)
				chest.setStackInSlot(slot++, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(part.getKey())), Math.min(64, left)));
		return chest;
	}

	public static Object use(Item wrench, ServerLevel level, ServerPlayer player, BlockPos pos) {
		return wrench.m_6225_(new UseOnContext(level, player, pos));
	}

	public static void main(String[] args) {
		load();
		System.out.println("tab: " + MekadvgenModTabs.MEKANISM_ADVANCED_GENERATORS_TAB.get().getDisplayItems());
		// Prints mekadvgen, minecraft and mekanism, as RegistrationTest expects; the third
		// resolves only because load registered the part items.
		System.out.println("mod ids: " + GetModIDProcedure.execute(new ItemStack(MekadvgenModItems.ANTIMATTER_DUST.get())) + ", " + GetModIDProcedure.execute(new ItemStack(Items.f_42446_)) + ", "
				+ GetModIDProcedure.execute(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mekanism:sps_port")))));
		ServerLevel level = new ServerLevel();
		BlockPos turbine = new BlockPos(0, 0, 0), reactor = new BlockPos(0, 1, 0), receiver = new BlockPos(0, 0, -1);
		place(level, turbine, MekadvgenModBlocks.ADVANCED_TURBINE.get());
		place(level, reactor, MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get());
		place(level, receiver, MekadvgenModBlocks.ADVANCED_TURBINE.get());
		((IItemHandlerModifiable) capability(level, reactor, ForgeCapabilities.ITEM_HANDLER)).setStackInSlot(0, new ItemStack(MekadvgenModItems.ITEM_FISSILE_FUEL.get(), 3));
		// Three fuel items and coolant for exactly one cycle, the same start as the main
		// ReactorTurbineTest case.
		capability(level, reactor, ForgeCapabilities.FLUID_HANDLER).fill(new FluidStack(Fluids.f_76193_, 9984000), IFluidHandler.FluidAction.EXECUTE);
		// Four ticks burn all three items and the fifth changes nothing, so the print shows 3
		// waste, 8,912,666 FE in the turbine and 133,690,000 FE in the receiver.
		for (int tick = 0; tick < 5; tick++)
			level.tick();
		System.out.println("reactor: " + capability(level, reactor, ForgeCapabilities.ITEM_HANDLER).getStackInSlot(1) + ", turbine: "
				+ capability(level, turbine, ForgeCapabilities.ENERGY).getEnergyStored() + " FE, receiver: " + capability(level, receiver, ForgeCapabilities.ENERGY).getEnergyStored()
				+ " FE, sounds: " + level.playedSounds.stream().distinct().toList());
		ServerPlayer player = new ServerPlayer(SERVER, level);
		Map<Item, Map<String, Integer>> wrenches = Map.of(MekadvgenModItems.TURBINE_WRENCH.get(), TURBINE_PARTS, MekadvgenModItems.FISSION_REACTOR_WRENCH.get(), FISSION_REACTOR_PARTS,
				MekadvgenModItems.SPS_WRENCH.get(), SPS_PARTS);
		wrenches.forEach((wrench, parts) -> {
			// Every wrench is tried at the same position, with a fresh chest of its own parts
			// placed there first.
			BlockPos pos = new BlockPos(5, 0, 0);
			IItemHandlerModifiable chest = chest(level, pos, parts);
			// Before the use, slot 13 holds a stack for the turbine and reactor parts, which fill
			// slots 0 to 26, but is empty for the five SPS stacks.
			System.out.println(wrench + ": " + use(wrench, level, player, pos) + ", slot 13 holds " + chest.getStackInSlot(13));
		});
		System.out.println(MekadvgenModItems.ADVANCED_WRENCH.get() + ": " + use(MekadvgenModItems.ADVANCED_WRENCH.get(), level, player, reactor));
		// Looks each id up on the shared server and prints whether the player's progress on it is
		// done.
		for (String id : List.of("mekadvgen:turbine_adv", "mekadvgen:fission_reactor_adv"))
			System.out.println(id + " done: " + player.m_8960_().m_135996_(SERVER.m_129889_().m_136041_(new ResourceLocation(id))).m_8193_());
	}
}

/*
 * Drives the mod's wrench items through the example helpers and checks their effect on a 27-slot
 * item handler at CHEST, read back slot by slot as "count id" strings. Each case fills the handler
 * from a map of item ids to counts, applies a wrench with use, compares the slots, and where an
 * advancement is expected checks this player's progress. MekadvgenExample.load() runs once before
 * any test, and JUnit builds a new instance per test, so each test gets its own level and player
 * with no progress carried over.
 */
package com.obbedex.mekadvgen;

import static com.obbedex.mekadvgen.MekadvgenExample.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WrenchTest {
	private static final BlockPos CHEST = new BlockPos(2, 0, 0);
	private final ServerLevel level = new ServerLevel();
	private final ServerPlayer player = new ServerPlayer(SERVER, level);

	@BeforeAll
	static void load() {
		MekadvgenExample.load();
	}

	/**
	 * Empty slots read as "0 minecraft:air", since the stub ItemStack reports an empty stack as
	 * air with count 0.
	 */
	private static List<String> contents(IItemHandler handler, int slots) {
		return IntStream.range(0, slots).mapToObj(slot -> handler.getStackInSlot(slot).toString()).toList();
	}

	/**
	 * Looks the id up through the server's advancement manager, which reads the criteria from the
	 * JSON on the classpath, and is true only once this player holds every criterion.
	 */
	private boolean done(String advancement) {
		return player.m_8960_().m_135996_(SERVER.m_129889_().m_136041_(new ResourceLocation(advancement))).m_8193_();
	}

	/** Every part is taken, and one of the built block lands in slot 13. */
	private void assertBuilds(Item wrench, Map<String, Integer> parts, String built) {
		IItemHandlerModifiable chest = chest(level, CHEST, parts);
		assertEquals(InteractionResult.SUCCESS, use(wrench, level, player, CHEST));
		// All 27 slots must end empty except slot 13, so the build has to take every part and
		// nothing else.
		List<String> expected = new ArrayList<>(Collections.nCopies(27, "0 minecraft:air"));
		expected.set(13, "1 " + built);
		assertEquals(expected, contents(chest, 27));
	}

	@Test
	void turbineWrenchBuildsAnAdvancedTurbineAndAwardsItsAdvancement() {
		assertBuilds(MekadvgenModItems.TURBINE_WRENCH.get(), TURBINE_PARTS, "mekadvgen:advanced_turbine");
		assertTrue(done("mekadvgen:turbine_adv"));
	}

	@Test
	void fissionReactorWrenchBuildsAnAdvancedReactorAndAwardsItsAdvancement() {
		assertBuilds(MekadvgenModItems.FISSION_REACTOR_WRENCH.get(), FISSION_REACTOR_PARTS, "mekadvgen:advanced_fission_reactor");
		assertTrue(done("mekadvgen:fission_reactor_adv"));
		// Only the reactor's advancement may be awarded, not the turbine's.
		assertFalse(done("mekadvgen:turbine_adv"));
	}

	@Test
	void spsWrenchBuildsAnAdvancedSps() {
		assertBuilds(MekadvgenModItems.SPS_WRENCH.get(), SPS_PARTS, "mekadvgen:advanced_sps");
	}

	@Test
	void sparePartsStayAndASecondBuildStacksOntoTheFirst() {
		Map<String, Integer> parts = new HashMap<>();
		// Twice each count stocks exactly two builds; one extra casing must be left over, and
		// since the filter keeps slot order the casing must sit before the slot where both builds
		// stack to 2.
		SPS_PARTS.forEach((id, count) -> parts.put(id, 2 * count));
		parts.merge("mekanism:sps_casing", 1, Integer::sum);
		IItemHandlerModifiable chest = chest(level, CHEST, parts);
		use(MekadvgenModItems.SPS_WRENCH.get(), level, player, CHEST);
		use(MekadvgenModItems.SPS_WRENCH.get(), level, player, CHEST);
		assertEquals(List.of("1 mekanism:sps_casing", "2 mekadvgen:advanced_sps"), contents(chest, 27).stream().filter(stack -> !stack.startsWith("0 ")).toList());
	}

	@Test
	void theAdvancedSpsGoesToAFreedSlotWhenSlots13To26AreTaken() {
		IItemHandlerModifiable chest = chest(level, CHEST, SPS_PARTS);
		// Buckets fill slots 13 to 26, so the result must go to slot 0, which the taken parts
		// leave empty.
		for (int slot = 13; slot < 27; slot++)
			chest.setStackInSlot(slot, new ItemStack(Items.f_42446_));
		use(MekadvgenModItems.SPS_WRENCH.get(), level, player, CHEST);
		List<String> expected = new ArrayList<>(Collections.nCopies(13, "0 minecraft:air"));
		expected.set(0, "1 mekadvgen:advanced_sps");
		expected.addAll(Collections.nCopies(14, "1 minecraft:bucket"));
		assertEquals(expected, contents(chest, 27));
	}

	@Test
	void nothingChangesWithAnyPartShort() {
		Map<Item, Map<String, Integer>> wrenches = Map.of(MekadvgenModItems.TURBINE_WRENCH.get(), TURBINE_PARTS, MekadvgenModItems.FISSION_REACTOR_WRENCH.get(), FISSION_REACTOR_PARTS,
				MekadvgenModItems.SPS_WRENCH.get(), SPS_PARTS);
		wrenches.forEach((wrench, parts) -> parts.keySet().forEach(shortPart -> {
			Map<String, Integer> stock = new HashMap<>(parts);
			// Each wrench is tried once per part, with that part one short of the recipe, and the
			// slots must match their prior state.
			stock.merge(shortPart, -1, Integer::sum);
			IItemHandlerModifiable chest = chest(level, CHEST, stock);
			List<String> before = contents(chest, 27);
			use(wrench, level, player, CHEST);
			assertEquals(before, contents(chest, 27), wrench + " short of " + shortPart);
		}));
		// No short attempt may award either advancement.
		assertFalse(done("mekadvgen:turbine_adv"));
		assertFalse(done("mekadvgen:fission_reactor_adv"));
	}

	@Test
	void nothingChangesWithNoPlayerOrOnABlockThatIsNoChest() {
		for (Map<String, Integer> parts : List.of(TURBINE_PARTS, FISSION_REACTOR_PARTS)) {
			IItemHandlerModifiable chest = chest(level, CHEST, parts);
			List<String> before = contents(chest, 27);
			// With no player, neither wrench may take parts even from a full stock.
			use(MekadvgenModItems.TURBINE_WRENCH.get(), level, null, CHEST);
			use(MekadvgenModItems.FISSION_REACTOR_WRENCH.get(), level, null, CHEST);
			assertEquals(before, contents(chest, 27));
		}
		// A reactor block given 3 fuel in slot 0 must keep its first two slots unchanged whichever
		// wrench is used on it.
		BlockPos reactor = new BlockPos(0, 5, 0);
		place(level, reactor, MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get());
		IItemHandlerModifiable items = (IItemHandlerModifiable) capability(level, reactor, ForgeCapabilities.ITEM_HANDLER);
		items.setStackInSlot(0, new ItemStack(MekadvgenModItems.ITEM_FISSILE_FUEL.get(), 3));
		for (Item wrench : List.of(MekadvgenModItems.TURBINE_WRENCH.get(), MekadvgenModItems.FISSION_REACTOR_WRENCH.get(), MekadvgenModItems.SPS_WRENCH.get()))
			use(wrench, level, player, reactor);
		assertEquals(List.of("3 mekadvgen:item_fissile_fuel", "0 minecraft:air"), contents(items, 2));
	}

	@Test
	void advancedWrenchAnswersSuccessAndChangesNothing() {
		IItemHandlerModifiable chest = chest(level, CHEST, TURBINE_PARTS);
		List<String> before = contents(chest, 27);
		// The advanced wrench answers SUCCESS on a full turbine stock yet takes nothing.
		assertEquals(InteractionResult.SUCCESS, use(MekadvgenModItems.ADVANCED_WRENCH.get(), level, player, CHEST));
		assertEquals(before, contents(chest, 27));
	}
}

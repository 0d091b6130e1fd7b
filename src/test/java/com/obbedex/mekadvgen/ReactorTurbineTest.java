/*
 * Tests the reactor and turbine pair through their capabilities: each case places a turbine, a
 * reactor on it and optionally a second turbine, loads fuel and coolant, ticks the level and
 * compares a one-line state string. The cases cover a full three-cycle run, three start states
 * where nothing moves, and a run with no receiver.
 */
package com.obbedex.mekadvgen;

import static com.obbedex.mekadvgen.MekadvgenExample.capability;
import static com.obbedex.mekadvgen.MekadvgenExample.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obbedex.mekadvgen.init.MekadvgenModBlocks;
import com.obbedex.mekadvgen.init.MekadvgenModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReactorTurbineTest {
	private static final BlockPos TURBINE = new BlockPos(0, 0, 0);
	private static final BlockPos REACTOR = new BlockPos(0, 1, 0);
	private static final BlockPos RECEIVER = new BlockPos(0, 0, -1);
	/**
	 * Not static, so JUnit's fresh instance per test gives each test its own level; the variant
	 * loop replaces it by hand.
	 */
	private ServerLevel level = new ServerLevel();

	@BeforeAll
	static void load() {
		MekadvgenExample.load();
	}

	/** A turbine with a reactor on it that holds the fuel and the coolant, and a second turbine at z - 1 if asked. */
	private IItemHandlerModifiable build(ItemStack fuel, int coolant, boolean receiver) {
		place(level, TURBINE, MekadvgenModBlocks.ADVANCED_TURBINE.get());
		place(level, REACTOR, MekadvgenModBlocks.ADVANCED_FISSION_REACTOR.get());
		if (receiver)
			place(level, RECEIVER, MekadvgenModBlocks.ADVANCED_TURBINE.get());
		IItemHandlerModifiable items = (IItemHandlerModifiable) capability(level, REACTOR, ForgeCapabilities.ITEM_HANDLER);
		items.setStackInSlot(0, fuel);
		capability(level, REACTOR, ForgeCapabilities.FLUID_HANDLER).fill(new FluidStack(Fluids.f_76193_, coolant), IFluidHandler.FluidAction.EXECUTE);
		return items;
	}

	private void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++)
			level.tick();
	}

	private int energy(BlockPos pos) {
		return capability(level, pos, ForgeCapabilities.ENERGY).getEnergyStored();
	}

	/** Reactor slots, coolant, the turbine's steam, and the energy of the turbine and the receiver. */
	private String state() {
		return capability(level, REACTOR, ForgeCapabilities.ITEM_HANDLER).getStackInSlot(0) + ", " + capability(level, REACTOR, ForgeCapabilities.ITEM_HANDLER).getStackInSlot(1)
				+ ", coolant " + capability(level, REACTOR, ForgeCapabilities.FLUID_HANDLER).getFluidInTank(0).getAmount() + ", steam "
				+ capability(level, TURBINE, ForgeCapabilities.FLUID_HANDLER).getFluidInTank(0).getAmount() + ", FE " + energy(TURBINE) + "/" + energy(RECEIVER);
	}

	@Test
	void reactorBurnsFuelIntoSteamThatTheTurbineTurnsBackIntoCoolantAndEnergy() {
		build(new ItemStack(MekadvgenModItems.ITEM_FISSILE_FUEL.get(), 3), 9984000, true);
		tick(1);
		// After one tick one cycle ran: one fuel became one waste and all 9,984,000 mB of coolant
		// became turbine steam, with no energy yet since the turbine had already ticked.
		assertEquals("2 mekadvgen:item_fissile_fuel, 1 mekadvgen:item_nuclear_waste, coolant 0, steam 9984000, FE 0/0", state());
		tick(3);
		// The turbine ticks first: it turned two cycles' steam into 2 x 71,301,333 FE, filled the receiver and kept the rest;
		// the last cycle's steam waits, as the fuel is gone.
		String done = state();
		// Ticks 2 and 3 each made 71,301,333 FE (9,984,000 mB x 7.141559829059829); of the
		// 142,602,666 total, the receiver holds its cap of 133,690,000 and the turbine 8,912,666.
		assertEquals("0 minecraft:air, 3 mekadvgen:item_nuclear_waste, coolant 0, steam 9984000, FE 8912666/133690000", done);
		assertTrue(level.playedSounds.containsAll(List.of(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mekanismgenerators:tile.machine.fission_reactor")),
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("mekanismgenerators:tile.generator.wind")))));
		int sounds = level.playedSounds.size();
		// Five more ticks change neither the state nor the sound count, so an idle pair plays
		// nothing.
		tick(5);
		assertEquals(done, state());
		assertEquals(sounds, level.playedSounds.size());
	}

	@Test
	void nothingMovesWithCoolantShortAFullWasteSlotOrNoFuel() {
		// Variant 0 is one mB of coolant short of a cycle, variant 1 has 64 waste already in slot
		// 1, variant 2 has antimatter dust in place of fuel.
		for (int variant = 0; variant < 3; variant++) {
			// A new level per variant, since the blocks of the last one would otherwise still be
			// there.
			level = new ServerLevel();
			IItemHandlerModifiable items = build(new ItemStack(variant == 2 ? MekadvgenModItems.ANTIMATTER_DUST.get() : MekadvgenModItems.ITEM_FISSILE_FUEL.get(), 3),
					variant == 0 ? 9983999 : 9984000, true);
			if (variant == 1)
				items.setStackInSlot(1, new ItemStack(MekadvgenModItems.ITEM_NUCLEAR_WASTE.get(), 64));
			String before = state();
			tick(3);
			assertEquals(before, state());
		}
	}

	@Test
	void energyStaysInTheTurbineWithNoReceiver() {
		build(new ItemStack(MekadvgenModItems.ITEM_FISSILE_FUEL.get(), 2), 9984000, false);
		tick(4);
		// Two fuel items give two cycles but only one conversion, 71,301,333 FE, since the second
		// cycle's steam waits once the fuel is gone; with no receiver it all stays.
		assertEquals(71301333, energy(TURBINE));
	}
}

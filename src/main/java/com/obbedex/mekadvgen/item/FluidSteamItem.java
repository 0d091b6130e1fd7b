/*
 * Bucket item for the FLUID_STEAM fluid. Its properties get Items.f_42446_ through m_41495_, 1
 * through m_41487_, and common rarity; nothing else is added.
 */
package com.obbedex.mekadvgen.item;

import com.obbedex.mekadvgen.init.MekadvgenModFluids;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class FluidSteamItem extends BucketItem {
	public FluidSteamItem() {
		super(MekadvgenModFluids.FLUID_STEAM, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1).m_41497_(Rarity.COMMON));
	}
}

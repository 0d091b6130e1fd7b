/*
 * Defines a plain item built from properties given 64 and epic rarity, with no behavior of its
 * own.
 */
package com.obbedex.mekadvgen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AntimatterShardItem extends Item {
	public AntimatterShardItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}
}

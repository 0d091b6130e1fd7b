/*
 * Wrench whose use on a block returns whatever MekAdvGenProProcedure.execute gives; the procedure
 * receives nothing from the use context, neither the block nor the user.
 */
package com.obbedex.mekadvgen.item;

import com.obbedex.mekadvgen.procedures.MekAdvGenProProcedure;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class AdvancedWrenchItem extends Item {
	public AdvancedWrenchItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		return MekAdvGenProProcedure.execute();
	}
}

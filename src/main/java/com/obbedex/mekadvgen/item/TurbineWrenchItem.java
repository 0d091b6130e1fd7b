/*
 * Wrench that, used on a block, hands the turbine wrench procedure the world, the block's
 * coordinates and state, and the user.
 */
package com.obbedex.mekadvgen.item;

import com.obbedex.mekadvgen.procedures.TurbineWrenchOnRightClickProcedure;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class TurbineWrenchItem extends Item {
	public TurbineWrenchItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass handling runs first and its result is dropped.
		super.m_6225_(context);
		TurbineWrenchOnRightClickProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(),
				context.m_43725_().m_8055_(context.m_8083_()), context.m_43723_());
		// Reports success whatever the procedure did or found.
		return InteractionResult.SUCCESS;
	}
}

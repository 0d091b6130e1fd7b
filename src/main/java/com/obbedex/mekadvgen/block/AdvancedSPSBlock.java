/*
 * A plain block with no block entity and no tick work of its own.
 */
package com.obbedex.mekadvgen.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AdvancedSPSBlock extends Block {
	public AdvancedSPSBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}
}

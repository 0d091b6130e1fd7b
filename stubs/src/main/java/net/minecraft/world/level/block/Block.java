// Stand-in for Minecraft's Block: its default state, and its item (air when no BlockItem was made for it).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultBlockState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	@Override
	public Item m_5456_() {
		// Reading Items first makes the vanilla block items exist before the lookup.
		Item air = Items.f_41852_;
		return Item.BY_BLOCK.getOrDefault(this, air);
	}
}

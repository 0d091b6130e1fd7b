// Stand-in for Minecraft's ChestBlockEntity: 27 slots, offered through Forge's item handler on every side and on none.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class ChestBlockEntity extends BlockEntity {
	private final ItemStackHandler items = new ItemStackHandler(27);

	public ChestBlockEntity(BlockPos pos, BlockState state) {
		super(BlockEntityType.f_58918_, pos, state);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		// Forge's chest joins double chests and offers nothing once removed; here it always offers
		// these slots.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return LazyOptional.of(() -> items).cast();
		return super.getCapability(capability, side);
	}
}

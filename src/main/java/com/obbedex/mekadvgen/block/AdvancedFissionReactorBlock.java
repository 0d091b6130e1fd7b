/*
 * Block for the advanced fission reactor that keeps itself on a one-tick loop: placing it requests
 * a tick, and each tick runs the reactor procedure at its coordinates and then requests the next
 * one.
 */
package com.obbedex.mekadvgen.block;

import com.obbedex.mekadvgen.block.entity.AdvancedFissionReactorBlockEntity;
import com.obbedex.mekadvgen.procedures.AdvancedFissionReactorOnTickUpdateProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The advanced fission reactor: its block entity holds what the procedure reads, and it runs the procedure
 * every game tick from the tick after it is placed.
 */
public class AdvancedFissionReactorBlock extends Block implements EntityBlock {
	public AdvancedFissionReactorBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This first request starts the loop; each later tick comes from the request at the end of
		// the tick before.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure gets only the level and the coordinates, not the block state or the block
		// entity.
		AdvancedFissionReactorOnTickUpdateProcedure.execute(world, x, y, z);
		// Requested after the procedure, so an exception thrown there skips this request and stops
		// the loop.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new AdvancedFissionReactorBlockEntity(pos, state);
	}
}

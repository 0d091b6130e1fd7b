// Stand-in for Minecraft's ServerLevel: block states and block entities by position, the scheduled block ticks that
// fall due as the host advances game ticks, and a record of the sounds played.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final RandomSource random = new RandomSource() {
	};
	private long gameTime;

	/**
	 * Ignores flags and redoes the placement even for an unchanged state, which the game leaves
	 * alone.
	 */
	public void m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState oldState = m_8055_(pos);
		blockStates.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
			if (blockEntity != null)
				blockEntities.put(pos, blockEntity);
		}
		state.m_60734_().m_6807_(state, this, pos, oldState, false);
	}

	/** Advances one game tick and runs the block ticks that fall due, where the block is still in place. */
	public void tick() {
		gameTime++;
		List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.time() <= gameTime).toList();
		scheduledTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = m_8055_(tick.pos());
			if (state.m_60734_() == tick.block())
				tick.block().m_213897_(state, this, tick.pos(), random);
		}
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
		// Keeps duplicate ticks, where the game drops a repeat for the same block and position.
		scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Records the sound instead of sending it to players.
		playedSounds.add(sound);
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}
}

// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Drops the constructor's type and position, which Minecraft stores.
 */
public class BlockEntity {
	private final BlockState blockState;
	private Level level;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.blockState = state;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	public Level m_58904_() {
		return level;
	}

	public void m_142339_(Level level) {
		this.level = level;
	}
}

/*
 * Block entity created for each body block. The constructor reads the BODY registry entry, so it
 * can only run after that block entity type exists.
 */
package net.mcreator.thebrokenplayer.block.entity;

import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BodyBlockEntity extends BlockEntity {
	public BodyBlockEntity(BlockPos position, BlockState state) {
		super(TheBrokenPlayerModBlockEntities.BODY.get(), position, state);
	}
}

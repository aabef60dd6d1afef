/*
 * Defines a simple block with set hardness and blast resistance, whose light-blocking value is 15
 * for every state and position.
 */
package net.mcreator.thebrokenplayer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BloodBlockBlock extends Block {
	public BloodBlockBlock() {
		// Hardness 2 and blast resistance 10 go to the properties builder.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56750_).m_60913_(2f, 10f));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}

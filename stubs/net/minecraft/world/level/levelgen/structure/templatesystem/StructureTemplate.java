// Stand-in for Minecraft 1.20.1's StructureTemplate: blocks read from a structure file's palette and block list,
// placed block by block relative to a position.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
	private final List<BlockPos> positions = new ArrayList<>();
	private final List<BlockState> states = new ArrayList<>();

	public void load(CompoundTag tag) {
		List<?> palette = tag.get("palette");
		for (Object entry : tag.get("blocks")) {
			CompoundTag block = (CompoundTag) entry;
			List<?> pos = block.get("pos");
			positions.add(new BlockPos((Integer) pos.get(0), (Integer) pos.get(1), (Integer) pos.get(2)));
			// Keeps only the palette Name, dropping state Properties and block data that Minecraft
			// keeps.
			String name = ((CompoundTag) palette.get(block.m_128451_("state"))).m_128461_("Name");
			states.add(ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(name)).m_49966_());
		}
	}

	/**
	 * Ignores pivot, settings and random, unlike Minecraft.
	 */
	public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		for (int i = 0; i < positions.size(); i++) {
			BlockPos offset = positions.get(i);
			level.m_7731_(pos.m_7918_(offset.m_123341_(), offset.m_123342_(), offset.m_123343_()), states.get(i), flags);
		}
		return !positions.isEmpty();
	}
}

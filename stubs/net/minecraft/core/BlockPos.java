// Stand-in for Minecraft 1.20.1's BlockPos: integer block coordinates.
package net.minecraft.core;

import net.minecraft.util.Mth;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public BlockPos m_7918_(int x, int y, int z) {
		return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z);
	}

	/**
	 * Prints "x y z", unlike Minecraft's BlockPos{x=…, y=…, z=…} form.
	 */
	@Override
	public String toString() {
		return m_123341_ + " " + m_123342_ + " " + m_123343_;
	}
}

// Stand-in for Minecraft 1.20.1's Direction: the horizontal directions, turned from a yaw.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction m_122364_(double yaw) {
		return values()[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
	}

	public Direction m_122424_() {
		return values()[(ordinal() + 2) % 4];
	}
}

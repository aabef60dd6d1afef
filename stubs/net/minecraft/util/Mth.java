// Stand-in for Minecraft 1.20.1's Mth: the maths helpers that the mod and the stand-in call.
package net.minecraft.util;

public class Mth {
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : min + random.m_188503_(max - min + 1);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}
}

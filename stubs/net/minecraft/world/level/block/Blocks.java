// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks that the mod and the flat world use.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = get("air");
	public static final Block f_50069_ = get("stone");
	public static final Block f_50011_ = get("oak_wood");
	public static final Block f_50076_ = get("bricks");
	public static final Block f_50330_ = get("redstone_block");
	public static final Block f_50154_ = get("oak_door");
	public static final Block f_220833_ = get("mangrove_roots");
	public static final Block f_50353_ = get("coal_block");

	private static Block get(String name) {
		return ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(name));
	}
}

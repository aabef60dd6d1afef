// Stand-in for Minecraft 1.20.1's Items: the vanilla item the mod gives.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41978_ = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("redstone_torch"));
}

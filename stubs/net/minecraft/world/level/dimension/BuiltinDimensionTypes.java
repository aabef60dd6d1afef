// Stand-in for Minecraft 1.20.1's BuiltinDimensionTypes.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds one key; Minecraft's holds more.
 */
public class BuiltinDimensionTypes {
	public static final ResourceKey<DimensionType> f_223538_ = ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.parse("dimension_type")), ResourceLocation.parse("overworld"));
}

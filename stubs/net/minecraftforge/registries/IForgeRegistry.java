// Stand-in for Forge 47's registries: entries by name. A vanilla registry also answers any "minecraft:" name,
// making that entry on first use, since the stand-in holds no vanilla content.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
	private final Function<ResourceLocation, T> vanilla;

	public IForgeRegistry(Function<ResourceLocation, T> vanilla) {
		this.vanilla = vanilla;
	}

	public void register(ResourceLocation key, T value) {
		entries.put(key, value);
	}

	public T getValue(ResourceLocation key) {
		if (!entries.containsKey(key) && vanilla != null && key.m_135827_().equals("minecraft"))
			entries.put(key, vanilla.apply(key));
		return entries.get(key);
	}

	public ResourceLocation getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}

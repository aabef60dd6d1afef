// Stand-in for Minecraft 1.20.1's Registry: holders by key; one with a factory makes an entry on first use.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();
	private final Function<ResourceKey<T>, T> factory;

	public Registry(Function<ResourceKey<T>, T> factory) {
		this.factory = factory;
	}

	public void register(ResourceKey<T> key, T value) {
		holders.put(key, new Holder.Reference<>(key, value));
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		// Makes a missing entry from the factory, where Minecraft would throw instead.
		if (!holders.containsKey(key) && factory != null)
			register(key, factory.apply(key));
		if (!holders.containsKey(key))
			throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
		return holders.get(key);
	}

	public Stream<T> m_123024_() {
		return holders.values().stream().map(Holder::m_203334_);
	}
}

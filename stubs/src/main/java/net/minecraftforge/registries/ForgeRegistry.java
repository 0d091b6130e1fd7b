// Stand-in for Forge's ForgeRegistry: values by id and ids by value, one registry per key. A registry with a default
// value answers it for an unknown id, as the game's defaulted registries do.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
	private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new HashMap<>();
	private final ResourceKey<? extends Registry<V>> registryKey;
	private final Supplier<V> defaultValue;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

	private ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey, Supplier<V> defaultValue) {
		this.registryKey = registryKey;
		this.defaultValue = defaultValue;
	}

	@SuppressWarnings("unchecked")
	static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> registryKey, Supplier<V> defaultValue) {
		return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(registryKey, key -> new ForgeRegistry<>(registryKey, defaultValue));
	}

	public void register(ResourceLocation key, V value) {
		// A repeated id or value overwrites; Forge refuses it.
		values.put(key, value);
		keys.put(value, key);
	}

	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	public V getValue(ResourceLocation key) {
		V value = values.get(key);
		return value != null ? value : defaultValue.get();
	}

	public Set<ResourceLocation> getKeys() {
		// Changeable here; Forge returns it read-only.
		return values.keySet();
	}

	public ResourceKey<? extends Registry<V>> getRegistryKey() {
		return registryKey;
	}
}

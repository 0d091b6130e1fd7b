// Stand-in for Forge's RegisterEvent: posted once for each registry; what is registered for its key goes into it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	private final ResourceKey<? extends Registry<?>> registryKey;

	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
		this.registryKey = registryKey;
	}

	@SuppressWarnings("unchecked")
	public <T> ForgeRegistry<T> getForgeRegistry() {
		return ForgeRegistry.of((ResourceKey<Registry<T>>) registryKey, () -> null);
	}

	public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier) {
		if (this.registryKey.equals(registryKey))
			this.<T>getForgeRegistry().register(name, valueSupplier.get());
	}
}

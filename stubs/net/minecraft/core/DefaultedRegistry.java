// Stand-in for Minecraft 1.20.1's DefaultedRegistry: values by id, with a default for unknown ids.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public DefaultedRegistry(String defaultKey) {
        this.defaultKey = new ResourceLocation(defaultKey);
    }

    /** Registers a value, as the registry events do. */
    public T register(ResourceLocation id, T value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /** getKey: the default key for an unregistered value */
    public ResourceLocation m_7981_(T value) {
        return byValue.getOrDefault(value, defaultKey);
    }

    /** get: the default value for an unknown or null id */
    public T m_7745_(ResourceLocation id) {
        T value = id == null ? null : byId.get(id);
        return value != null ? value : byId.get(defaultKey);
    }

    /** containsKey */
    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }
}

package dev.lantadex.compat;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Registry access for the compat code, which knows other mods' entities only by id.
 */
public final class CompatAccess {
    private CompatAccess() {}

    /**
     * The registered type, or null for a null or unknown id; never the registry's default type.
     */
    public static EntityType<?> getEntityType(ResourceLocation id) {
        if (id == null || !BuiltInRegistries.f_256780_.m_7804_(id)) return null;
        return BuiltInRegistries.f_256780_.m_7745_(id);
    }

    /**
     * A new entity of the type in the level, or null when either is missing or the type makes none.
     */
    public static <T extends Entity> T createEntity(EntityType<T> type, Level level) {
        if (type == null || level == null) return null;
        return type.m_20615_(level);
    }
}

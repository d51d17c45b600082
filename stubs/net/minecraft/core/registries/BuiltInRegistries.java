// Stand-in for Minecraft 1.20.1's BuiltInRegistries: the entity type registry.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    /** ENTITY_TYPE */
    public static final DefaultedRegistry<EntityType<?>> f_256780_ = new DefaultedRegistry<>("minecraft:pig");

    private BuiltInRegistries() {}
}

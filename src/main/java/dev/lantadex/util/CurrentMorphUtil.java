package dev.lantadex.util;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import tocraft.walkers.api.PlayerShape;

public final class CurrentMorphUtil {
    private CurrentMorphUtil() {}

    /**
     * The entity type id of the player's Walkers shape, or null while the player has no shape.
     */
    public static ResourceLocation getCurrentMorphId(Player player) {
        LivingEntity shape = PlayerShape.getCurrentShape(player);
        if (shape == null) return null;
        return BuiltInRegistries.f_256780_.m_7981_(shape.m_6095_());
    }
}

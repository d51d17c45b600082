package dev.lantadex.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * First-person arm helpers for Walkers shapes: skips shapes too large to show an arm, and bakes each
 * model layer once per entity model set.
 */
public final class WalkersEntityArmPerf {
    private static final Map<ModelLayerLocation, ModelPart> BAKED = new ConcurrentHashMap<>();
    private static volatile EntityModelSet bakedFrom;

    private WalkersEntityArmPerf() {}

    /**
     * True when the shape's box is wider than 2 or taller than 3 blocks.
     */
    public static boolean shouldSkipOversizedFpArm(LivingEntity entity) {
        return entity != null && (entity.m_20205_() > 2.0F || entity.m_20206_() > 3.0F);
    }

    /**
     * One baked root per layer. A different model set instance, as after a resource reload, drops
     * every cached root. A bake that throws stores nothing.
     */
    public static ModelPart cachedBakeLayer(EntityModelSet models, ModelLayerLocation layer) {
        if (models != bakedFrom) {
            BAKED.clear();
            bakedFrom = models;
        }
        return BAKED.computeIfAbsent(layer, models::m_171103_);
    }
}

/*
 * Takes over GenericEntityArm.getArm with a HEAD hook that resolves the arm part itself and sets a
 * return value on each path it completes. Resolution bakes the layer through
 * WalkersEntityArmPerf.cachedBakeLayer, then walks modelParts by name. The result goes into one
 * static map shared by every GenericEntityArm instance, keyed by layer and part path. That map is
 * emptied whenever the identity hash of the Minecraft.m_91087_().m_167973_() object differs from
 * the one seen last.
 */
package dev.lantadex.mixin.client;

import dev.lantadex.client.WalkersEntityArmPerf;
import dev.lantadex.debug.MorphPerfDebug;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tocraft.walkers.api.model.impl.GenericEntityArm;

/**
 * Skips oversized shapes and caches {@link GenericEntityArm#getArm} part
 * resolution per model layer. The cache is cleared whenever the entity model
 * set instance changes.
 */
@Mixin(value = GenericEntityArm.class, remap = false)
public abstract class ForgeGenericEntityArmBakeCacheMixin {

    @Shadow private ModelLayerLocation modelLayerLocation;
    @Shadow private String[] modelParts;
    /**
     * Once set in the catch below, every later getArm on this instance returns null without
     * retrying the bake.
     */
    @Shadow private boolean failed;

    @Unique private static final Map<String, ModelPart> lantadex$ARM_PARTS = new ConcurrentHashMap<>();
    /**
     * Holds the identity hash of the model set seen on the previous call; it is static, so all
     * instances compare against the same value.
     */
    @Unique private static int lantadex$modelsIdentity;

    @Inject(method = "getArm(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/model/EntityModel;)Lnet/minecraft/client/model/geom/ModelPart;",
            at = @At("HEAD"), cancellable = true)
    private void lantadex$cachedGetArm(LivingEntity entity, EntityModel<?> model, CallbackInfoReturnable<ModelPart> cir) {
        MorphPerfDebug.hit("genericEntityArm.getArm");
        if (failed) {
            cir.setReturnValue(null);
            return;
        }
        if (WalkersEntityArmPerf.shouldSkipOversizedFpArm(entity)) {
            MorphPerfDebug.hit("genericEntityArm.skipOversized");
            cir.setReturnValue(null);
            return;
        }

        // With no configured layer, one is built from EntityType.m_20613_ of the entity's type and
        // the layer name main, so entities of one type share a key.
        ModelLayerLocation layer = modelLayerLocation != null
                ? modelLayerLocation
                : new ModelLayerLocation(EntityType.m_20613_(entity.m_6095_()), "main");

        int modelsId = System.identityHashCode(Minecraft.m_91087_().m_167973_());
        if (modelsId != lantadex$modelsIdentity) {
            lantadex$ARM_PARTS.clear();
            lantadex$modelsIdentity = modelsId;
        }

        // For layer components x and main with modelParts {"body", "arm"} the key is x/main|[body,
        // arm]; Arrays.toString gives null for a null array and [] for an empty one, so those two
        // key apart.
        String key = layer.m_171123_() + "/" + layer.m_171124_() + "|" + Arrays.toString(modelParts);
        ModelPart cached = lantadex$ARM_PARTS.get(key);
        if (cached != null) {
            MorphPerfDebug.hit("genericEntityArm.cacheHit");
            cir.setReturnValue(cached);
            return;
        }

        MorphPerfDebug.hit("genericEntityArm.cacheMiss");
        // Any exception from the bake or a child lookup marks this instance failed and returns
        // null, and nothing is stored under the key.
        try {
            ModelPart part = WalkersEntityArmPerf.cachedBakeLayer(
                    Minecraft.m_91087_().m_167973_(), layer);
            if (modelParts != null) {
                for (String name : modelParts) {
                    // Each name descends one level, so the array is a path from the baked root to
                    // the arm; a null or empty array yields the root itself.
                    part = part.m_171324_(name);
                }
            }
            lantadex$ARM_PARTS.put(key, part);
            cir.setReturnValue(part);
        } catch (Exception e) {
            failed = true;
            cir.setReturnValue(null);
        }
    }

    /** Routes any bake left in the original getArm body through the shared bake cache. */
    @Redirect(method = "getArm(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/model/EntityModel;)Lnet/minecraft/client/model/geom/ModelPart;",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/model/geom/EntityModelSet;bakeLayer(Lnet/minecraft/client/model/geom/ModelLayerLocation;)Lnet/minecraft/client/model/geom/ModelPart;",
                    remap = true),
            require = 0)
    private ModelPart lantadex$redirectBakeLayer(EntityModelSet models, ModelLayerLocation layer) {
        // Passes the same model set and layer to the shared bake cache instead of baking directly.
        MorphPerfDebug.hit("genericEntityArm.redirectBake");
        return WalkersEntityArmPerf.cachedBakeLayer(models, layer);
    }
}

/*
 * Replaces Walkers' GenericEntityArm.getArm with a cached version. It bakes the arm's model layer,
 * walks modelParts down to the arm part, and stores the result in a static map shared by every
 * GenericEntityArm, keyed by layer and part path. The map is dropped whenever the client's entity
 * model set object changes. Every path through the HEAD injector sets a return value, so the
 * original body, and with it the bakeLayer redirect, runs only if that injector is not applied.
 */
package dev.lantadex.mixin.client;

import dev.lantadex.client.WalkersEntityArmPerf;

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

@Mixin(value = GenericEntityArm.class, remap = false)
public abstract class NeoForge121GenericEntityArmBakeCacheMixin {
    @Shadow
    private ModelLayerLocation modelLayerLocation;

    @Shadow
    private String[] modelParts;

    @Shadow
    private boolean failed;

    /**
     * Keys are built in getArm. Each value is the final child part reached through modelParts, not
     * the whole baked layer.
     */
    @Unique
    private static final Map<String, ModelPart> lantadex$ARM_PARTS = new ConcurrentHashMap<>();

    /**
     * Identity hash of the EntityModelSet the map was filled from. It starts at 0, so the first
     * getArm call normally clears the still-empty map and records the current set.
     */
    @Unique
    private static int lantadex$modelsIdentity;

    @Inject(
        method = "getArm(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/model/EntityModel;)Lnet/minecraft/client/model/geom/ModelPart;",
        at = @At("HEAD"),
        cancellable = true,
        require = 0
    )
    private void lantadex$cachedGetArm(LivingEntity entity, EntityModel<?> model, CallbackInfoReturnable<ModelPart> cir) {
        // Once an earlier bake has failed, this instance keeps returning null without retrying.
        if (failed) {
            cir.setReturnValue(null);
            return;
        }

        if (WalkersEntityArmPerf.shouldSkipOversizedFpArm(entity)) {
            cir.setReturnValue(null);
            return;
        }

        // With no layer configured, the layer is built from the entity type's id with the layer
        // name "main".
        ModelLayerLocation layer = modelLayerLocation != null
            ? modelLayerLocation
            : new ModelLayerLocation(EntityType.getKey(entity.getType()), "main");

        // Drop cached parts when the entity model set is replaced (e.g. on resource reload).
        int modelsId = System.identityHashCode(Minecraft.getInstance().getEntityModels());
        if (modelsId != lantadex$modelsIdentity) {
            lantadex$ARM_PARTS.clear();
            lantadex$modelsIdentity = modelsId;
        }

        // Example: layer minecraft:cow/main with modelParts [body, leg] gives the key
        // "minecraft:cow/main|[body, leg]". A null modelParts gives a key ending in "|null".
        String key = String.valueOf(layer.getModel()) + '/' + layer.getLayer() + '|' + Arrays.toString(modelParts);
        ModelPart cached = lantadex$ARM_PARTS.get(key);
        if (cached != null) {
            cir.setReturnValue(cached);
            return;
        }

        // Baking or the child lookup can throw; keep Walkers' "failed" latch so later calls return null.
        try {
            // With a null or empty modelParts, the layer root itself is returned as the arm.
            ModelPart part = WalkersEntityArmPerf.cachedBakeLayer(Minecraft.getInstance().getEntityModels(), layer);
            if (modelParts != null) {
                for (String name : modelParts) {
                    part = part.getChild(name);
                }
            }

            lantadex$ARM_PARTS.put(key, part);
            cir.setReturnValue(part);
        } catch (Exception ignored) {
            failed = true;
            cir.setReturnValue(null);
        }
    }

    @Redirect(
        method = "getArm(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/model/EntityModel;)Lnet/minecraft/client/model/geom/ModelPart;",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/model/geom/EntityModelSet;bakeLayer(Lnet/minecraft/client/model/geom/ModelLayerLocation;)Lnet/minecraft/client/model/geom/ModelPart;",
            remap = true
        ),
        require = 0
    )
    private ModelPart lantadex$redirectBakeLayer(EntityModelSet models, ModelLayerLocation layer) {
        // Routes any bakeLayer call in the original getArm through WalkersEntityArmPerf's cache.
        return WalkersEntityArmPerf.cachedBakeLayer(models, layer);
    }
}

/*
 * Wraps both TraitRegistry lookups with a cache held in WalkersTraitRegistryCache, keyed by shape
 * and trait id. Each lookup has a HEAD hook and a RETURN hook. On a stored hit, the HEAD hook sets
 * the return value, which cancels the original body. The RETURN hook stores whatever the original
 * produced. A null shape or trait id skips both hooks, so such calls always run the original
 * lookup uncached.
 */
package dev.lantadex.mixin;

import dev.lantadex.debug.WalkersTraitRegistryCache;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tocraft.walkers.traits.ShapeTrait;
import tocraft.walkers.traits.TraitRegistry;

/**
 * Caches {@link TraitRegistry} has/get lookups per shape and trait id.
 */
@Mixin(value = TraitRegistry.class, remap = false)
public abstract class ForgeWalkersTraitRegistryCacheMixin {

    @Inject(method = "has", at = @At("HEAD"), cancellable = true)
    private static void lantadex$cachedHas(LivingEntity shape, ResourceLocation traitId,
                                            CallbackInfoReturnable<Boolean> cir) {
        if (shape == null || traitId == null) {
            return;
        }
        // A null result is treated as a miss; only then does the original has body run, and its
        // answer is stored by the hook below.
        Boolean cached = WalkersTraitRegistryCache.getHas(shape, traitId);
        if (cached != null) {
            cir.setReturnValue(cached);
        }
    }

    @Inject(method = "has", at = @At("RETURN"))
    private static void lantadex$storeHas(LivingEntity shape, ResourceLocation traitId,
                                           CallbackInfoReturnable<Boolean> cir) {
        if (shape == null || traitId == null) {
            return;
        }
        // A null return from the original is stored as false rather than null.
        WalkersTraitRegistryCache.putHas(shape, traitId, Boolean.TRUE.equals(cir.getReturnValue()));
    }

    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    private static void lantadex$cachedGet(LivingEntity shape, ResourceLocation traitId,
                                            CallbackInfoReturnable<List> cir) {
        if (shape == null || traitId == null) {
            return;
        }
        List<ShapeTrait<?>> cached = WalkersTraitRegistryCache.getGet(shape, traitId);
        if (cached != null) {
            cir.setReturnValue(cached);
        }
    }

    @SuppressWarnings("unchecked")
    @Inject(method = "get", at = @At("RETURN"))
    private static void lantadex$storeGet(LivingEntity shape, ResourceLocation traitId,
                                           CallbackInfoReturnable<List> cir) {
        if (shape == null || traitId == null) {
            return;
        }
        List<ShapeTrait<?>> value = cir.getReturnValue();
        // A null list is not stored, so a get that yields null runs the original body on every
        // call.
        if (value == null) {
            return;
        }
        WalkersTraitRegistryCache.putGet(shape, traitId, value);
    }
}

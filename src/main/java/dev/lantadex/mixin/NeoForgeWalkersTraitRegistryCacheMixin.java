/*
 * Short-circuits TraitRegistry.has and get through WalkersTraitRegistryCache. Each HEAD injector
 * returns a stored answer when one exists for this shape and tick, and each RETURN injector stores
 * what the real method computed. A HEAD hit sets the return value and skips the original body, so
 * the paired RETURN injector runs only on a miss. A null shape or trait id bypasses the cache in
 * both directions.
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
 * Caches {@link TraitRegistry#has} / {@link TraitRegistry#get} results.
 *
 * <p>Lookups are keyed by shape entity, trait id, and
 * {@link net.minecraft.world.entity.LivingEntity#tickCount}, using thread-local state that is
 * cleared when the shape or tick changes.</p>
 */
@Mixin(value = TraitRegistry.class, remap = false)
public abstract class NeoForgeWalkersTraitRegistryCacheMixin {
    @Inject(method = "has", at = @At("HEAD"), cancellable = true)
    private static void lantadex$cachedHas(LivingEntity shape, ResourceLocation traitId, CallbackInfoReturnable<Boolean> cir) {
        if (shape == null || traitId == null) {
            return;
        }

        Boolean cached = WalkersTraitRegistryCache.getHas(shape, traitId);
        if (cached != null) {
            // A non-null Boolean is a hit. A null from getHas means a miss or a different shape or
            // tick, so the original has() runs instead.
            cir.setReturnValue(cached);
        }
    }

    @Inject(method = "has", at = @At("RETURN"))
    private static void lantadex$storeHas(LivingEntity shape, ResourceLocation traitId, CallbackInfoReturnable<Boolean> cir) {
        if (shape == null || traitId == null) {
            return;
        }

        // A null result is stored as false, so later hits in the same tick return false rather
        // than null.
        WalkersTraitRegistryCache.putHas(shape, traitId, Boolean.TRUE.equals(cir.getReturnValue()));
    }

    @SuppressWarnings("unchecked")
    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    private static void lantadex$cachedGet(LivingEntity shape, ResourceLocation traitId, CallbackInfoReturnable<List> cir) {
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
    private static void lantadex$storeGet(LivingEntity shape, ResourceLocation traitId, CallbackInfoReturnable<List> cir) {
        if (shape == null || traitId == null) {
            return;
        }

        List<ShapeTrait<?>> value = (List<ShapeTrait<?>>) cir.getReturnValue();
        // Null lists are not stored, because getGet's null already means a miss. A get() that
        // returns null is therefore recomputed on every call.
        if (value == null) {
            return;
        }

        WalkersTraitRegistryCache.putGet(shape, traitId, value);
    }
}

/*
 * Checks the cache that ForgeWalkersTraitRegistryCacheMixin puts in front of TraitRegistry
 * lookups, calling its static handlers through Injected. The head handlers cachedGet and cachedHas
 * cancel with the stored value on a hit. The return handlers storeGet and storeHas record the
 * value that the real lookup returned. Entries are keyed by shape entity and trait id and hold
 * only for the tick in which they were stored.
 */
package dev.lantadex.mixin;

import static dev.lantadex.mixin.Injected.returnable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lantadex.TestWorld;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tocraft.walkers.traits.ShapeTrait;
import tocraft.walkers.traits.TraitRegistry;

class TraitCacheMixinTest {
    private static final Class<?> MIXIN = ForgeWalkersTraitRegistryCacheMixin.class;
    private static final ResourceLocation TRAIT = new ResourceLocation("walkers", "burn_in_daylight");

    private final TestWorld world = new TestWorld();

    @Test
    void lookupsAreCachedPerShapeAndTick() {
        LivingEntity shape = world.spawn("minecraft:zombie", 0, 0, 0);
        // Registering a trait with this id for the zombie type gives TraitRegistry.get something
        // to find.
        TraitRegistry.registerByType(shape.m_6095_(), new ShapeTrait<>() {
            @Override
            public ResourceLocation getId() { return TRAIT; }
        });

        // A miss runs the lookup, and RETURN stores what it gave.
        assertFalse(get(shape, null).isCancelled());
        List<ShapeTrait<?>> found = TraitRegistry.get(shape, TRAIT);
        returnable(MIXIN, null, "lantadex$storeGet", found, shape, TRAIT);
        CallbackInfoReturnable<List<?>> hit = get(shape, null);
        assertTrue(hit.isCancelled());
        // The hit hands back the very list that was stored.
        assertSame(found, hit.getReturnValue());

        returnable(MIXIN, null, "lantadex$storeHas", true, shape, TRAIT);
        // Storing true through storeHas makes cachedHas answer true with the same shape and trait.
        assertEquals(true, returnable(MIXIN, null, "lantadex$cachedHas", null, shape, TRAIT).getReturnValue());

        LivingEntity other = world.spawn("minecraft:zombie", 0, 0, 0);
        // A different zombie misses, and so does the same shape once its tick counter has moved on
        // by one.
        assertFalse(get(other, null).isCancelled());
        shape.f_19797_++;
        assertFalse(get(shape, null).isCancelled());

        // A null result is not stored.
        returnable(MIXIN, null, "lantadex$storeGet", null, shape, TRAIT);
        // After a null is stored, the next get still misses and runs the real lookup.
        assertFalse(get(shape, null).isCancelled());
    }

    private static CallbackInfoReturnable<List<?>> get(LivingEntity shape, List<?> value) {
        return returnable(MIXIN, null, "lantadex$cachedGet", value, shape, TRAIT);
    }
}

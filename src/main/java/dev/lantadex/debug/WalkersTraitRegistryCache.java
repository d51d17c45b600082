/*
 * Memoizes trait lookups for one shape at a time on each thread. A get returns null, meaning a
 * miss, unless the thread's State still holds the same shape identity and f_19797_ value. A put
 * first calls prepare, which wipes both maps when either value differs, and then stores its entry.
 * Readers never clear anything; only writers switch the cached shape, so a put for a second shape
 * evicts all answers for the first.
 */
package dev.lantadex.debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import tocraft.walkers.traits.ShapeTrait;

/**
 * Thread-local caches for {@code TraitRegistry} lookups.
 *
 * <p>Entries are keyed by trait id for a single shape entity and tick; the cache is cleared when
 * the shape or its tick changes.</p>
 */
public final class WalkersTraitRegistryCache {
    /**
     * The ThreadLocal gives each thread its own State, so concurrent callers never share or clear
     * each other's maps.
     */
    private static final ThreadLocal<State> STATE = ThreadLocal.withInitial(State::new);

    private WalkersTraitRegistryCache() {
    }

    public static Boolean getHas(LivingEntity shape, ResourceLocation traitId) {
        State state = STATE.get();
        if (!state.matches(shape)) {
            return null;
        }

        return state.has.get(traitId);
    }

    public static void putHas(LivingEntity shape, ResourceLocation traitId, boolean value) {
        STATE.get().prepare(shape).has.put(traitId, value);
    }

    public static List<ShapeTrait<?>> getGet(LivingEntity shape, ResourceLocation traitId) {
        State state = STATE.get();
        if (!state.matches(shape)) {
            return null;
        }

        return state.get.get(traitId);
    }

    public static void putGet(LivingEntity shape, ResourceLocation traitId, List<ShapeTrait<?>> value) {
        STATE.get().prepare(shape).get.put(traitId, value);
    }

    private static final class State {
        private int shapeId;
        private int tick;
        private final Map<ResourceLocation, Boolean> has = new HashMap<>();
        private final Map<ResourceLocation, List<ShapeTrait<?>>> get = new HashMap<>();

        private boolean matches(LivingEntity shape) {
            return shapeId == System.identityHashCode(shape) && tick == shape.f_19797_;
        }

        private State prepare(LivingEntity shape) {
            int id = System.identityHashCode(shape);
            int t = shape.f_19797_;
            // Example: the State holds shape A at tick 10, and putHas is called for A at tick 11.
            // Both maps are cleared and tick 11 is recorded, so answers computed at tick 10 are
            // never returned again.
            if (shapeId != id || tick != t) {
                shapeId = id;
                tick = t;
                has.clear();
                get.clear();
            }

            return this;
        }
    }
}

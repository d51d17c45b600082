// Stand-in for the Walkers mod's TraitRegistry: traits registered per entity type, looked up by trait id.
package tocraft.walkers.traits;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class TraitRegistry {
    private static final Map<EntityType<?>, List<ShapeTrait<?>>> BY_TYPE = new ConcurrentHashMap<>();

    private TraitRegistry() {}

    public static void registerByType(EntityType<?> type, ShapeTrait<?> trait) {
        BY_TYPE.computeIfAbsent(type, t -> new ArrayList<>()).add(trait);
    }

    public static List<ShapeTrait<?>> get(LivingEntity shape, ResourceLocation id) {
        List<ShapeTrait<?>> out = new ArrayList<>();
        for (ShapeTrait<?> trait : BY_TYPE.getOrDefault(shape.m_6095_(), List.of())) {
            if (id == null || id.equals(trait.getId())) out.add(trait);
        }
        return out;
    }

    public static boolean has(LivingEntity shape, ResourceLocation id) {
        return !get(shape, id).isEmpty();
    }
}

package dev.lantadex.mixin;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.walkers.api.PlayerShape;

/**
 * Suppresses redundant shape sync packets to the owning player.
 *
 * <p>A player's own shape is only re-sent to them when the entity type of the shape (or the
 * human state) changes.</p>
 */
@Mixin(value = PlayerShape.class, remap = false)
public abstract class NeoForgeWalkersShapeSyncThrottleMixin {
    @Unique
    private static final Map<ServerPlayer, String> lantadex$LAST_TYPE =
            Collections.synchronizedMap(new WeakHashMap<>());

    @Inject(
        method = "sync(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/server/level/ServerPlayer;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void lantadex$throttleShapeSync(ServerPlayer from, ServerPlayer to, CallbackInfo ci) {
        // Syncs to other players are never throttled; only a player's view of its own shape is.
        if (from == null || to == null || from != to) {
            return;
        }

        LivingEntity shape = PlayerShape.getCurrentShape(from);
        String typeKey = lantadex$typeKey(shape);
        String last = lantadex$LAST_TYPE.get(from);
        // Changes to a shape that keep its entity type are not re-sent to the owner.
        if (Objects.equals(typeKey, last)) {
            ci.cancel();
            return;
        }

        // The first sync for a player entity (a respawn or rejoin makes a new one) always passes,
        // since last is null and typeKey is never null.
        lantadex$LAST_TYPE.put(from, typeKey);
    }

    @Unique
    private static String lantadex$typeKey(LivingEntity shape) {
        if (shape == null) {
            // Fixed marker for no shape. A registry key string always contains a colon, so it
            // cannot equal this.
            return "human";
        }

        ResourceLocation typeId = BuiltInRegistries.ENTITY_TYPE.getKey(shape.getType());
        // String.valueOf gives "null" for an unregistered type instead of a null key.
        return String.valueOf(typeId);
    }
}

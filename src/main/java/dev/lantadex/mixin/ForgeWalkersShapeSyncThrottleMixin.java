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
 * Skips self-targeted {@link PlayerShape#sync} calls when the shape's entity
 * type has not changed since the last sync.
 */
@Mixin(value = PlayerShape.class, remap = false)
public abstract class ForgeWalkersShapeSyncThrottleMixin {

    @Unique
    private static final Map<ServerPlayer, String> lantadex$LAST_TYPE =
            Collections.synchronizedMap(new WeakHashMap<>());

    @Inject(method = "sync(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/server/level/ServerPlayer;)V",
            at = @At("HEAD"), cancellable = true)
    private static void lantadex$throttleShapeSync(ServerPlayer from, ServerPlayer to, CallbackInfo ci) {
        if (from == null || to == null) {
            return;
        }
        // Only self-targeted syncs are compared; syncs to other players always proceed.
        if (from != to) {
            return;
        }
        LivingEntity shape = PlayerShape.getCurrentShape(from);
        // Only the entity type is compared, so other changes to the shape do not cause a resend.
        String typeKey = lantadex$typeKey(shape);
        String last = lantadex$LAST_TYPE.get(from);
        // The key is never null, so the first sync for a player entity, with no stored value, always
        // goes through; a respawned or rejoined player is a new entity.
        if (Objects.equals(typeKey, last)) {
            ci.cancel();
            return;
        }
        lantadex$LAST_TYPE.put(from, typeKey);
    }

    @Unique
    private static String lantadex$typeKey(LivingEntity shape) {
        // No shape maps to the fixed key "human", so returning to the player form counts as a
        // change.
        if (shape == null) {
            return "human";
        }
        ResourceLocation typeId = BuiltInRegistries.f_256780_.m_7981_(shape.m_6095_());
        // String.valueOf turns a missing id into "null" rather than throwing.
        return String.valueOf(typeId);
    }
}

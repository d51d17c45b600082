/*
 * Filters PlayerAbilities sync at HEAD by comparing the player's current cooldown with the last
 * value let through, kept per player entity. Only calls that pass update the stored value.
 */
package dev.lantadex.mixin;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.walkers.api.PlayerAbilities;

/**
 * Suppresses redundant ability sync packets.
 *
 * <p>A sync is sent only when the cooldown value changes, and while the cooldown counts down only
 * when it reaches a multiple of 5.</p>
 */
@Mixin(value = PlayerAbilities.class, remap = false)
public abstract class NeoForgeWalkersAbilitySyncThrottleMixin {
    /**
     * Weak keys let an entry go once the player entity is no longer referenced. The synchronized
     * wrapper serialises access to the map from different threads.
     */
    @Unique
    private static final Map<ServerPlayer, Integer> lantadex$LAST_SENT_COOLDOWN =
            Collections.synchronizedMap(new WeakHashMap<>());

    @Inject(
        method = "sync",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void lantadex$throttleAbilitySync(ServerPlayer player, CallbackInfo ci) {
        if (player == null) {
            return;
        }

        int cooldown = PlayerAbilities.getCooldown(player);
        Integer last = lantadex$LAST_SENT_COOLDOWN.get(player);
        if (last != null && last == cooldown) {
            ci.cancel();
            return;
        }

        // Example: the last sent cooldown is 20. Cooldowns 19 down to 16 are dropped and 15 is
        // sent. Reaching 0, or any rise such as a fresh cooldown, is always sent.
        if (last != null && cooldown > 0 && last > cooldown && (cooldown % 5) != 0) {
            ci.cancel();
            return;
        }

        lantadex$LAST_SENT_COOLDOWN.put(player, cooldown);
    }
}

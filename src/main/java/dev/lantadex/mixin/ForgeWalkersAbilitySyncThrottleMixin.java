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
 * Skips redundant {@link PlayerAbilities#sync} calls: unchanged cooldowns are
 * never resent, and a counting-down cooldown is only sent on multiples of five.
 */
@Mixin(value = PlayerAbilities.class, remap = false)
public abstract class ForgeWalkersAbilitySyncThrottleMixin {

    @Unique
    private static final Map<ServerPlayer, Integer> lantadex$LAST_SENT_COOLDOWN =
            Collections.synchronizedMap(new WeakHashMap<>());

    @Inject(method = "sync", at = @At("HEAD"), cancellable = true)
    private static void lantadex$throttleAbilitySync(ServerPlayer player, CallbackInfo ci) {
        if (player == null) {
            return;
        }
        // The first call for a player entity (a respawn or rejoin makes a new one) has no stored value
        // and always sends.
        int cooldown = PlayerAbilities.getCooldown(player);
        Integer last = lantadex$LAST_SENT_COOLDOWN.get(player);
        // An unchanged cooldown is never resent, including one that stays at zero.
        if (last != null && last == cooldown) {
            ci.cancel();
            return;
        }
        // While counting down, only multiples of five go out: from 12, the value 10 is sent and 11
        // and 9 are skipped. Zero and any rise always send.
        if (last != null && cooldown > 0 && last > cooldown && cooldown % 5 != 0) {
            ci.cancel();
            return;
        }
        lantadex$LAST_SENT_COOLDOWN.put(player, cooldown);
    }
}

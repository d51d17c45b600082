/*
 * Rate-limits Remorphed's sync when a player syncs to themself. A HEAD injection cancels the call
 * if the same UUID was last let through fewer than 40 ticks ago; otherwise it records the current
 * tick. Syncs between two different players pass untouched.
 */
package dev.lantadex.mixin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.remorphed.Remorphed;

@Mixin(value = Remorphed.class, remap = false)
public abstract class NeoForgeRemorphedUnlockSyncThrottleMixin {
    @Unique
    private static final int lantadex$SELF_SYNC_INTERVAL = 40;

    @Unique
    private static final Map<UUID, Integer> lantadex$LAST_SYNC_TICK = new ConcurrentHashMap<>();

    @Inject(
        method = "sync(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/server/level/ServerPlayer;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void lantadex$throttleUnlockSync(ServerPlayer from, ServerPlayer to, CallbackInfo ci) {
        if (from == null || to == null || from != to) {
            return;
        }

        UUID id = from.getUUID();
        int tick = from.tickCount;
        Integer last = lantadex$LAST_SYNC_TICK.get(id);
        // A tick count below the stored one means a new player entity (respawn or relog); sync it.
        if (last != null && tick >= last && tick - last < lantadex$SELF_SYNC_INTERVAL) {
            ci.cancel();
            return;
        }

        lantadex$LAST_SYNC_TICK.put(id, tick);
    }
}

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

/**
 * Throttles self-targeted {@link Remorphed#sync} calls to at most one per
 * interval (in player ticks) for each player.
 */
@Mixin(value = Remorphed.class, remap = false)
public abstract class ForgeRemorphedUnlockSyncThrottleMixin {

    /**
     * With the last send at tick 100, self-syncs at ticks 100 to 139 are cancelled, and tick 140
     * sends and records 140.
     */
    @Unique
    private static final int lantadex$SELF_SYNC_INTERVAL = 40;

    @Unique
    private static final Map<UUID, Integer> lantadex$LAST_SYNC_TICK = new ConcurrentHashMap<>();

    @Inject(method = "sync(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/server/level/ServerPlayer;)V",
            at = @At("HEAD"), cancellable = true)
    private static void lantadex$throttleUnlockSync(ServerPlayer from, ServerPlayer to, CallbackInfo ci) {
        if (from == null || to == null) {
            return;
        }
        // Only self-targeted syncs are throttled; syncing one player's data to another player
        // always proceeds.
        if (from != to) {
            return;
        }
        UUID id = from.m_20148_();
        int tick = from.f_19797_;
        Integer last = lantadex$LAST_SYNC_TICK.get(id);
        // A tick counter below the stored one means a new player entity (respawn or relog)
        if (last != null && tick >= last && tick - last < lantadex$SELF_SYNC_INTERVAL) {
            ci.cancel();
            return;
        }
        // Only calls that go through update the stored tick, so cancelled calls never extend the
        // window.
        lantadex$LAST_SYNC_TICK.put(id, tick);
    }
}

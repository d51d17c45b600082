/*
 * Checks three server-side sync throttles by calling their handlers through Injected with no
 * instance, which only works because the handlers are static. A cancelled call means the sync is
 * skipped. The tests vary the shape type, the ability cooldown or the player's tick count, and
 * they use same-id rejoined players to show that state is kept per entity.
 */
package dev.lantadex.mixin;

import static dev.lantadex.mixin.Injected.cancels;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.lantadex.TestWorld;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import tocraft.walkers.api.PlayerAbilities;
import tocraft.walkers.api.PlayerShape;

class SyncThrottleMixinsTest {
    private final TestWorld world = new TestWorld();
    private final ServerPlayer other = new ServerPlayer(world.level, "Other");

    @Test
    void shapeSyncIsSkippedWhileTheTypeStaysTheSame() {
        world.shape("minecraft:zombie");
        assertEquals(false, shapeSync(world.player, world.player));
        // Setting the zombie type a second time skips the next self-sync, while the same sync to
        // another player still goes through.
        world.shape("minecraft:zombie");
        assertEquals(true, shapeSync(world.player, world.player));
        assertEquals(false, shapeSync(world.player, other));
        // The player joins again, still a zombie: a new entity with the same id, and a new client.
        ServerPlayer rejoined = new ServerPlayer(world.level, "Tester");
        rejoined.m_20084_(world.player.m_20148_());
        PlayerShape.updateShapes(rejoined, world.spawn("minecraft:zombie", 0, 0, 0));
        // The rejoined player has the same id but is a new entity, so its first sync is sent.
        assertEquals(false, shapeSync(rejoined, rejoined));
        world.shape("minecraft:fox");
        // Changing the type to fox, or clearing the shape with null, makes the sync go through
        // again.
        assertEquals(false, shapeSync(world.player, world.player));
        PlayerShape.updateShapes(world.player, null);
        assertEquals(false, shapeSync(world.player, world.player));
    }

    @Test
    void abilityCooldownIsSentOnChangesAndEveryFifthTickDown() {
        List<Integer> sent = new ArrayList<>();
        // Trace: 12 is sent as the first value, the repeated 12 is skipped, 11 is skipped, 10 is
        // sent, 9 is skipped, 5 is sent, 4 is skipped, 0 is sent, the repeated 0 is skipped, and
        // the rise to 20 is sent. On the way down only multiples of 5 go out.
        for (int cooldown : new int[]{12, 12, 11, 10, 9, 5, 4, 0, 0, 20}) {
            PlayerAbilities.setCooldown(world.player, cooldown);
            if (!cancels(ForgeWalkersAbilitySyncThrottleMixin.class, null, "lantadex$throttleAbilitySync", world.player)) {
                sent.add(cooldown);
            }
        }
        assertEquals(List.of(12, 10, 5, 0, 20), sent);
        // A player who joins again with the cooldown still at 20 is a new entity with a new client.
        ServerPlayer rejoined = new ServerPlayer(world.level, "Tester");
        rejoined.m_20084_(world.player.m_20148_());
        PlayerAbilities.setCooldown(rejoined, 20);
        // A cooldown of 20 again for the rejoined player is still sent, because it is a new
        // entity.
        assertEquals(false, cancels(ForgeWalkersAbilitySyncThrottleMixin.class, null, "lantadex$throttleAbilitySync", rejoined));
    }

    @Test
    void remorphedSelfSyncWaitsFortyTicks() {
        List<Integer> sent = new ArrayList<>();
        // 100 is sent, 139 (39 ticks later) is skipped, 140 (40 later) is sent, and 150 is
        // skipped. 5 is sent because the tick count went back below the last send.
        for (int tick : new int[]{100, 139, 140, 150, 5}) {
            world.player.f_19797_ = tick;
            if (!cancels(ForgeRemorphedUnlockSyncThrottleMixin.class, null, "lantadex$throttleUnlockSync", world.player, world.player)) {
                sent.add(tick);
            }
        }
        assertEquals(List.of(100, 140, 5), sent);
        // Right after the send at tick 5, a sync to another player is still not skipped, so only a
        // player's sync to itself is throttled.
        assertEquals(false, cancels(ForgeRemorphedUnlockSyncThrottleMixin.class, null, "lantadex$throttleUnlockSync", world.player, other));
    }

    private static boolean shapeSync(ServerPlayer from, ServerPlayer to) {
        return cancels(ForgeWalkersShapeSyncThrottleMixin.class, null, "lantadex$throttleShapeSync", from, to);
    }
}

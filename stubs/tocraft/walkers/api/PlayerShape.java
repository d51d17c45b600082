// Stand-in for the Walkers mod's PlayerShape: the current shape of each player, by player UUID, so the client
// copy of a player sees the shape its server copy was given.
package tocraft.walkers.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class PlayerShape {
    private static final Map<UUID, LivingEntity> SHAPES = new ConcurrentHashMap<>();

    private PlayerShape() {}

    public static LivingEntity getCurrentShape(Player player) {
        return player == null ? null : SHAPES.get(player.m_20148_());
    }

    /** Puts the player into the shape, or back to human with null. */
    public static boolean updateShapes(ServerPlayer player, LivingEntity shape) {
        if (shape == null) {
            SHAPES.remove(player.m_20148_());
        } else {
            SHAPES.put(player.m_20148_(), shape);
        }
        return true;
    }

    /** Sends from's shape to to; the stand-in has no network, and the shape is already shared by UUID. */
    public static void sync(ServerPlayer from, ServerPlayer to) {
    }
}

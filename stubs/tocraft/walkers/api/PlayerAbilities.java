// Stand-in for the Walkers mod's PlayerAbilities: each player's shape ability cooldown, in ticks.
package tocraft.walkers.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class PlayerAbilities {
    private static final Map<UUID, Integer> COOLDOWNS = new ConcurrentHashMap<>();

    private PlayerAbilities() {}

    public static int getCooldown(Player player) {
        return COOLDOWNS.getOrDefault(player.m_20148_(), 0);
    }

    public static void setCooldown(Player player, int cooldown) {
        COOLDOWNS.put(player.m_20148_(), cooldown);
    }

    /** Sends the cooldown to the player's client; the stand-in has no network to send it on. */
    public static void sync(ServerPlayer player) {
    }
}

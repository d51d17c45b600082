// Stand-in for the Remorphed mod's main class: its unlock sync.
package tocraft.remorphed;

import net.minecraft.server.level.ServerPlayer;

public final class Remorphed {
    private Remorphed() {}

    /** Sends from's unlocked shapes to to; the stand-in has no network to send them on. */
    public static void sync(ServerPlayer from, ServerPlayer to) {
    }
}

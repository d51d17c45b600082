// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's own player, connected to its server player, whose
// UUID and name it shares.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    private final ServerPlayer connection;

    public LocalPlayer(ClientLevel level, ServerPlayer connection) {
        super(level, connection.m_7755_().getString());
        this.connection = connection;
        m_20084_(connection.m_20148_());
    }

    /** The server player at the other end of this client's connection. */
    public ServerPlayer connection() { return connection; }
}

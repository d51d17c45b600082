package dev.lantadex.knowledge;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Reads the knowledge a player has of each morph, saved under lantadex.knowledge in the player's
 * persistent data as an int per morph id.
 */
public final class MorphKnowledgeManager {
    private MorphKnowledgeManager() {}

    /**
     * The saved level, or 0 when the player has none for that morph.
     */
    public static int getLevel(ServerPlayer player, ResourceLocation morphId) {
        if (player == null || morphId == null) return 0;
        CompoundTag knowledge = player.getPersistentData().m_128469_("lantadex").m_128469_("knowledge");
        return knowledge.m_128451_(morphId.toString());
    }
}

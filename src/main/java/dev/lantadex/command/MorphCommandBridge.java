package dev.lantadex.command;

import dev.lantadex.util.CurrentMorphUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Resonance actions on the player's saved lantadex.resonance data: bond (morph id), active and
 * instinct_ready_at (game time).
 */
public final class MorphCommandBridge {
    /**
     * 600 ticks, or 30 seconds, between two instincts.
     */
    private static final long INSTINCT_COOLDOWN_TICKS = 600L;

    private MorphCommandBridge() {}

    public enum InstinctOutcome {
        OK,
        NO_BOND,
        NOT_ACTIVE,
        NOT_ALIGNED,
        COOLDOWN
    }

    /**
     * Checks bond, active flag, current morph and cooldown in that order; only OK starts the
     * cooldown.
     */
    public static InstinctOutcome resonanceInstinct(ServerPlayer player) {
        CompoundTag resonance = player.getPersistentData().m_128469_("lantadex").m_128469_("resonance");
        String bond = resonance.m_128461_("bond");
        ResourceLocation bondId = bond.isEmpty() ? null : ResourceLocation.m_135820_(bond);
        if (bondId == null) return InstinctOutcome.NO_BOND;
        if (!resonance.m_128471_("active")) return InstinctOutcome.NOT_ACTIVE;
        if (!bondId.equals(CurrentMorphUtil.getCurrentMorphId(player))) return InstinctOutcome.NOT_ALIGNED;

        long now = player.m_9236_().m_46467_();
        if (now < resonance.m_128454_("instinct_ready_at")) return InstinctOutcome.COOLDOWN;
        resonance.m_128356_("instinct_ready_at", now + INSTINCT_COOLDOWN_TICKS);
        return InstinctOutcome.OK;
    }
}

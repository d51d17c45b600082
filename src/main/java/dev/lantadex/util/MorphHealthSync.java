package dev.lantadex.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import tocraft.walkers.Walkers;
import tocraft.walkers.api.PlayerShape;

public final class MorphHealthSync {
    private MorphHealthSync() {}

    /** Re-applies base max health to match the shape when scaling health is on; only fills HP if requested. */
    public static void applyFromCurrentShape(ServerPlayer player, boolean fillToMax) {
        if (player == null || player.m_21224_()) return;
        LivingEntity shape = PlayerShape.getCurrentShape(player);
        AttributeInstance inst = player.m_21051_(Attributes.f_22276_);
        if (inst == null || shape == null) return;

        // If the Walkers config disables "scaling health", don't touch base.
        boolean enabled = true; int cap = 40;
        // Any failure reading the Walkers config keeps scaling on with a cap of 40.
        try {
            enabled = Walkers.CONFIG.scalingHealth;
            // Floor of 1 stops a zero or negative configured cap from ending every call early; 0
            // becomes 1.
            cap     = Math.max(1, Walkers.CONFIG.maxHealth);
        } catch (Throwable ignored) { /* keep defaults */ }
        if (!enabled) return;

        // Mirror the shape’s base HP, clamped to the server config cap.
        double mobBase = shape.m_21233_();
        // A shape base of 100 with cap 40 gives 40; a base of 20 stays 20.
        double newBase = Math.min(cap, mobBase);
        if (newBase <= 0.0) return;

        // Only write the base value when it actually differs.
        if (Math.abs(inst.m_22115_() - newBase) > 0.05) {
            inst.m_22100_(newBase);
        }

        // Read after the base write so it reflects the new value.
        float target = player.m_21233_();
        if (target <= 0f) return;

        if (fillToMax) {
            player.m_21153_(target);
        } else if (player.m_21223_() > target) {
            // Don't raise HP here; only clamp down if we’re above the new cap.
            player.m_21153_(target);
        }
    }
}

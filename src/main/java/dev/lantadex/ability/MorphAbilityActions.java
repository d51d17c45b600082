/*
 * Handles an ability key press on the server. It checks its arguments and then resolves the
 * player's current morph. It refuses a locked slot, using the knowledge level from
 * MorphKnowledgeManager as judged by MorphAbilityProgress. It then offers the press to the
 * Cobblemon and Cataclysm compat handlers, in that order, before falling back to the slot's own
 * action. A true result means the press was dealt with, either by an ability or by passing a
 * message key to m_5661_. False comes back only for null arguments or for a slot ONE press that no
 * compat handler took.
 */
package dev.lantadex.ability;

import dev.lantadex.command.MorphCommandBridge;
import dev.lantadex.compat.cataclysm.CataclysmMorphAbilityCompat;
import dev.lantadex.compat.cobblemon.CobblemonMorphAbilityCompat;
import dev.lantadex.knowledge.MorphKnowledgeManager;
import dev.lantadex.util.CurrentMorphUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Shared activation logic for the three-slot morph ability keys.
 *
 * <p>Cobblemon moves and Cataclysm abilities are tried first. Otherwise:
 * <ul>
 *   <li>Slot 1 — not handled here.</li>
 *   <li>Slot 2 — Resonance Instinct.</li>
 *   <li>Slot 3 — stub message.</li>
 * </ul>
 */
public final class MorphAbilityActions {
    private MorphAbilityActions() {}

    public static boolean tryUse(ServerPlayer player, MorphAbilitySlot slot) {
        return tryUse(player, slot, null);
    }

    public static boolean tryUse(ServerPlayer player, MorphAbilitySlot slot, LivingEntity preferredTarget) {
        // A null player or slot returns false before any lookup, so nothing is passed to m_5661_.
        if (player == null || slot == null) return false;

        ResourceLocation morphId = CurrentMorphUtil.getCurrentMorphId(player);
        // Not being morphed still counts as handled (true) once the not_morphed key is passed on.
        if (morphId == null) {
            player.m_5661_(Component.m_237115_("message.lantadex.ability.not_morphed"), true);
            return true;
        }

        int knowledgeLevel = MorphKnowledgeManager.getLevel(player, morphId);
        // Slot ONE always passes this check, because levelForSlot raises it to at least 1. Slots
        // TWO and THREE need knowledge level 1 or more: at level 0 they get 0, and the locked key
        // is passed with displayNumber 2 or 3.
        if (!MorphAbilityProgress.isUnlocked(slot, knowledgeLevel)) {
            player.m_5661_(Component.m_237110_("message.lantadex.ability.locked", slot.displayNumber()), true);
            return true;
        }

        // The compat handlers run first and in this order, so a Cobblemon move wins over a
        // Cataclysm ability, and either one replaces the fallback below. preferredTarget is
        // forwarded as given and may be null.
        if (CobblemonMorphAbilityCompat.tryUseMove(player, slot, preferredTarget)) {
            return true;
        }
        if (CataclysmMorphAbilityCompat.tryUse(player, slot, preferredTarget)) {
            return true;
        }

        return switch (slot) {
            case ONE -> false;
            case TWO -> triggerResonanceInstinct(player);
            case THREE -> {
                player.m_5661_(Component.m_237115_("message.lantadex.ability_3.stub"), true);
                yield true;
            }
        };
    }

    private static boolean triggerResonanceInstinct(ServerPlayer player) {
        MorphCommandBridge.InstinctOutcome result = MorphCommandBridge.resonanceInstinct(player);
        switch (result) {
            case OK -> player.m_5661_(Component.m_237115_("command.lantadex.resonance.instinct.triggered"), true);
            case NO_BOND -> player.m_5661_(Component.m_237115_("command.lantadex.resonance.no_bond"), true);
            case NOT_ACTIVE -> player.m_5661_(Component.m_237115_("command.lantadex.resonance.not_active"), true);
            case NOT_ALIGNED -> player.m_5661_(Component.m_237115_("command.lantadex.resonance.instinct.requires_bonded_form"), true);
            case COOLDOWN -> player.m_5661_(Component.m_237110_("command.lantadex.resonance.instinct.cooldown", "?"), true);
        }
        // Every outcome counts as handled, cooldown included, and the cooldown key gets a literal
        // "?" argument.
        return true;
    }
}

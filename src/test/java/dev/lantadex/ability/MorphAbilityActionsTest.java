/*
 * Drives MorphAbilityActions.tryUse through a TestWorld fixture and checks the action-bar
 * translation key each press leaves behind. Each test first sets the player's shape and, where it
 * matters, the player's knowledge of that morph. tryUse returns true when it handled the slot
 * itself, and the outcome is read back through world.actionBarKey() and the action bar's
 * arguments.
 */
package dev.lantadex.ability;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lantadex.TestWorld;

import org.junit.jupiter.api.Test;

class MorphAbilityActionsTest {
    private final TestWorld world = new TestWorld();

    @Test
    void slotsTwoAndThreeAreLockedAtKnowledgeZero() {
        world.shape("minecraft:zombie");
        for (MorphAbilitySlot slot : new MorphAbilitySlot[]{MorphAbilitySlot.TWO, MorphAbilitySlot.THREE}) {
            assertTrue(MorphAbilityActions.tryUse(world.player, slot));
            assertEquals("message.lantadex.ability.locked", world.actionBarKey());
            // The locked message carries the slot's display number as its only argument, so one
            // string can name whichever slot is closed.
            assertArrayEquals(new Object[]{slot.displayNumber()}, world.player.actionBar().args());
        }
    }

    @Test
    void resonanceInstinctGivesEachOutcome() {
        world.shape("minecraft:zombie");
        // Knowledge 1 opens slot TWO, so the presses below reach the resonance checks instead of
        // the locked message.
        world.knowledge("minecraft:zombie", 1);
        assertInstinct("command.lantadex.resonance.no_bond");

        world.bond("minecraft:zombie", false);
        assertInstinct("command.lantadex.resonance.not_active");

        // An active bond with a different morph (fox, while shaped as a zombie) gives the
        // bonded-form message, not a trigger.
        world.bond("minecraft:fox", true);
        assertInstinct("command.lantadex.resonance.instinct.requires_bonded_form");

        world.bond("minecraft:zombie", true);
        assertInstinct("command.lantadex.resonance.instinct.triggered");
        assertInstinct("command.lantadex.resonance.instinct.cooldown");
        // A press right after a trigger reports cooldown, and 600 level ticks are enough for the
        // instinct to fire again.
        for (int i = 0; i < 600; i++) world.level.tick();
        assertInstinct("command.lantadex.resonance.instinct.triggered");
    }

    @Test
    void slotThreeGivesTheStubMessageAndSlotOneIsLeftToTheCaller() {
        world.shape("minecraft:zombie");
        world.knowledge("minecraft:zombie", 2);
        assertTrue(MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.THREE));
        assertEquals("message.lantadex.ability_3.stub", world.actionBarKey());
        // Slot ONE returns false: tryUse leaves that slot for its caller to handle.
        assertFalse(MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE));
    }

    private void assertInstinct(String key) {
        assertTrue(MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.TWO));
        assertEquals(key, world.actionBarKey());
    }
}

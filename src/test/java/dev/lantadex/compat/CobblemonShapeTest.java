/*
 * Checks how a Cobblemon Pokémon shape gets its abilities from the Pokémon's move set. Before each
 * test, shapeIntoAPokemon builds a Pokemon with Thunder Punch (power 75) at move index 0 and Growl
 * (power 0) at index 1. It then shapes the player into a PokemonEntity holding that Pokemon and
 * sets knowledge 1 for cobblemon:pokemon. The registry is queried with the player, because the kit
 * comes from that player's current shape and not only from the type id.
 */
package dev.lantadex.compat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import dev.lantadex.TestWorld;
import dev.lantadex.ability.MorphAbilityActions;
import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilityRegistry;
import dev.lantadex.ability.MorphAbilitySlot;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CobblemonShapeTest {
    private final TestWorld world = new TestWorld();

    @BeforeEach
    void shapeIntoAPokemon() {
        Pokemon pokemon = new Pokemon();
        pokemon.getMoveSet().setMove(0, new Move("thunder_punch", Component.m_237113_("Thunder Punch"), 75));
        pokemon.getMoveSet().setMove(1, new Move("growl", Component.m_237113_("Growl"), 0));
        world.shape(new PokemonEntity(world.level, pokemon));
        world.knowledge("cobblemon:pokemon", 1);
    }

    @Test
    void movesAreTheLoadout() {
        List<MorphAbilityDefinition> kit = MorphAbilityRegistry.forMorph(world.player, new ResourceLocation("cobblemon:pokemon"));
        // Ids count moves from 1 and add the move name, so index 0 becomes move_1_thunder_punch,
        // and there is no entry for an empty index.
        assertEquals(List.of("lantadex:ability/cobblemon/move_1_thunder_punch", "lantadex:ability/cobblemon/move_2_growl"),
                kit.stream().map(def -> def.id().toString()).toList());
        assertEquals("Thunder Punch", kit.get(0).title().getString());
        assertEquals("Power 75, level 1/5", kit.get(0).statPreview(1).getString());
        // A power of 0 is shown as a dash rather than 0.
        assertEquals("Power —, level 1/5", kit.get(1).statPreview(1).getString());
    }

    @Test
    void moveHitsTheTargetInFront() {
        // The zombie stands 4 blocks along +z, which counts as in front of the player; the miss
        // test puts one at -4.
        LivingEntity zombie = world.spawn("minecraft:zombie", 0, 0, 4);
        assertTrue(MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE));
        // The hit takes power/12 from a starting health of 20, so 20 - 75/12 = 13.75.
        assertEquals(20f - 75f / 12f, zombie.m_21223_(), 1e-4);
        assertTrue(zombie.m_20184_().f_82481_ > 0, "pushed away from the player");
        // The hit message is built from the move's display name and the target's name, so it is
        // compared as finished text.
        assertEquals("Thunder Punch hit Zombie!", world.player.actionBar().getString());
    }

    @Test
    void moveMissesWithNobodyInFront() {
        LivingEntity zombie = world.spawn("minecraft:zombie", 0, 0, -4);
        MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE);
        assertEquals("message.lantadex.cobblemon.move_miss", world.actionBarKey());
        assertEquals(20f, zombie.m_21223_());
    }

    @Test
    void emptyMoveSlotSaysSo() {
        // Slot THREE maps to move index 2, which is empty. tryUse still returns true, and the
        // message carries the slot number 3.
        assertTrue(MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.THREE));
        assertEquals("message.lantadex.cobblemon.no_move", world.actionBarKey());
        assertArrayEquals(new Object[]{3}, world.player.actionBar().args());
    }
}

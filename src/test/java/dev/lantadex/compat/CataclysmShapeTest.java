/*
 * Checks the abilities of morphs from the Cataclysm mod: the registry kit for the Ignis shape, and
 * what MorphAbilityActions.tryUse does in slot ONE for Ignis and for the Ender Golem.
 * loadCataclysm constructs the mod class once before any test runs, so its shapes are there to
 * use. Results are read from the action-bar key and from the entities the level holds after a
 * press.
 */
package dev.lantadex.compat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.L_Ender.cataclysm.Cataclysm;
import com.github.L_Ender.cataclysm.entity.projectile.Ignis_Fireball_Entity;

import dev.lantadex.TestWorld;
import dev.lantadex.ability.MorphAbilityActions;
import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilityRegistry;
import dev.lantadex.ability.MorphAbilitySlot;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CataclysmShapeTest {
    private final TestWorld world = new TestWorld();

    @BeforeAll
    static void loadCataclysm() {
        new Cataclysm();
    }

    @Test
    void bossKitIsTheLoadout() {
        // Ignis gets three abilities named after its own attacks in place of the seeded or melee
        // layout, and slot TWO's stat text is checked as a finished string.
        List<MorphAbilityDefinition> kit = MorphAbilityRegistry.forMorph(new ResourceLocation("cataclysm:ignis"));
        assertEquals(List.of("lantadex:ability/cataclysm/ignis/ignis_fireball", "lantadex:ability/cataclysm/ignis/earthquake",
                "lantadex:ability/cataclysm/ignis/abyss_fireball"), kit.stream().map(def -> def.id().toString()).toList());
        assertEquals("Molten Quake", kit.get(1).title().getString());
        assertEquals("Cooldown 1.8 s, level 1/5", kit.get(1).statPreview(4).getString());
    }

    @Test
    void pressSpawnsTheProjectileAndStartsTheCooldown() {
        world.shape("cataclysm:ignis");
        MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE);
        assertEquals("message.lantadex.cataclysm.ability_used", world.actionBarKey());
        // The newest entity in the level is the fireball the press spawned, and the player is set
        // as its owner.
        Entity fireball = world.level.entities().get(world.level.entities().size() - 1);
        assertSame(world.player, ((Ignis_Fireball_Entity) fireball).m_19749_());
        assertEquals(1.15, fireball.m_20184_().f_82481_, 1e-9);

        MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE);
        assertEquals("message.lantadex.natural_attack.cooldown", world.actionBarKey());
        // The second press is refused with the cooldown key. Its argument is a long of 2, and
        // after 5 more level ticks it drops to 1.
        assertArrayEquals(new Object[]{2L}, world.player.actionBar().args());
        for (int i = 0; i < 5; i++) world.level.tick();
        MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE);
        assertArrayEquals(new Object[]{1L}, world.player.actionBar().args());
    }

    @Test
    void enderGolemSmashWithNobodyInReachFailsWithoutCooldown() {
        world.shape("cataclysm:ender_golem");
        // Both presses give the failed key and neither gives the cooldown message, so a smash with
        // nobody in reach starts no cooldown.
        for (int press = 0; press < 2; press++) {
            MorphAbilityActions.tryUse(world.player, MorphAbilitySlot.ONE);
            assertEquals("message.lantadex.cataclysm.ability_failed", world.actionBarKey());
        }
    }
}

/*
 * Drives the mod end to end through TestWorld: a key press or shape change, then a tick, then
 * checks on the server player, the action bar and the client-side level cache. The mod loads once
 * for the class, while JUnit's per-method instances give each test a fresh world and player.
 * MorphLevelClientCache is static, so it carries over between tests unless a test sets it.
 */
package dev.lantadex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.lantadex.client.MorphLevelClientCache;
import dev.lantadex.client.screen.MorphAbilitiesScreen;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tocraft.walkers.Walkers;

class LantadexTest {
    private final TestWorld world = new TestWorld();

    @BeforeAll
    static void load() {
        TestWorld.startMod();
    }

    @Test
    void abilityKeyReachesTheServer() {
        TestWorld.key("key.lantadex.ability_2").press();
        world.tick();
        assertEquals("message.lantadex.ability.not_morphed", world.actionBarKey());
    }

    @Test
    void shapeChangeSetsMaxHealthAndSyncsTheKnowledgeLevel() {
        // scalingHealth is a shared static setting. It is reset in finally, so later tests see it
        // off even after a failure.
        Walkers.CONFIG.scalingHealth = true;
        try {
            world.knowledge("minecraft:iron_golem", 3);
            world.shape("minecraft:iron_golem");
            world.tick();
            assertEquals(40f, world.player.m_21233_());
            assertEquals(3, MorphLevelClientCache.get());

            world.shape("minecraft:fox");
            world.tick();
            // The fox has no saved knowledge, so its level is 0, which differs from the 3 last
            // sent and is sent again.
            assertEquals(10f, world.player.m_21233_());
            assertEquals(10f, world.player.m_21223_());
            assertEquals(0, MorphLevelClientCache.get());
        } finally {
            Walkers.CONFIG.scalingHealth = false;
        }
    }

    @Test
    void rejoiningPlayerGetsTheKnowledgeLevelAgain() {
        world.knowledge("minecraft:fox", 2);
        world.shape("minecraft:fox");
        world.tick();
        assertEquals(2, MorphLevelClientCache.get());

        // A restarted client joins again: a new player with the same id and saved data.
        MorphLevelClientCache.set(0);
        ServerPlayer rejoined = new ServerPlayer(world.level, "Tester");
        rejoined.m_20084_(world.player.m_20148_());
        rejoined.getPersistentData().m_128365_("lantadex", world.player.getPersistentData().m_128469_("lantadex"));
        // The new ServerPlayer is a fresh WeakHashMap key in Lantadex, so lastSentLevel has no
        // entry and the level goes out on its first tick.
        world.level.m_7967_(rejoined);
        world.level.tick();
        assertEquals(2, MorphLevelClientCache.get());
    }

    @Test
    void abilitiesKeyOpensTheScreenForTheCurrentShape() {
        TestWorld.key("key.lantadex.abilities").press();
        world.tick();
        assertNull(world.mc.f_91080_);
        assertEquals("message.lantadex.ability.not_morphed", world.mc.f_91074_.actionBar().key());

        world.shape("minecraft:fox");
        TestWorld.key("key.lantadex.abilities").press();
        world.tick();
        assertInstanceOf(MorphAbilitiesScreen.class, world.mc.f_91080_);
    }
}

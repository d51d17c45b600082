/*
 * Keeps a table of hand-seeded abilities per morph id and builds the list of definitions a morph
 * shows in its ability slots. forMorph checks three sources in order and returns the first
 * non-empty one. These are the Cobblemon compat (only when a player is given), then the Cataclysm
 * compat, then a standard kit. The kit is assembled from the seed table, a natural-attack fallback
 * and a Resonance Instinct definition made per morph. The table is filled once in the static
 * initializer; the code shown afterwards only reads it. getDisplayedLevel turns a knowledge level
 * into a slot level, taken either from MorphKnowledgeManager for a server player or from the
 * client cache.
 */
package dev.lantadex.ability;

import dev.lantadex.client.MorphLevelClientCache;
import dev.lantadex.combat.NaturalAttackManager;
import dev.lantadex.compat.cataclysm.CataclysmMorphAbilityCompat;
import dev.lantadex.compat.cobblemon.CobblemonMorphAbilityCompat;
import dev.lantadex.knowledge.MorphKnowledgeManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Resolves the ability loadout for a morph: Cobblemon moves, then Cataclysm
 * abilities, then the standard kit (seeded or generic natural attack in slot 1,
 * Resonance Instinct in slot 2, seeded slot 3 if any).
 */
public final class MorphAbilityRegistry {
    /**
     * Keyed by parsed morph id, with insertion order kept. Each value is the list given to seed
     * for that morph, in argument order; standardKit reads only its ONE and THREE entries.
     */
    private static final Map<ResourceLocation, List<MorphAbilityDefinition>> BY_MORPH = new LinkedHashMap<>();

    static {
        // Each morph's seeded ids and preview folders are derived from its own id and the ability
        // path. The slot TWO entries are stored, but standardKit always puts Resonance Instinct in
        // slot 2, so they never appear in a standard kit.
        seed("minecraft:ender_dragon",
                ability("minecraft:ender_dragon", MorphAbilitySlot.ONE, "dragon_breath", "ability.lantadex.ender_dragon.dragon_breath.title", "ability.lantadex.ender_dragon.dragon_breath.desc", "ability.lantadex.ender_dragon.dragon_breath.stats"),
                ability("minecraft:ender_dragon", MorphAbilitySlot.TWO, "wing_knockback", "ability.lantadex.ender_dragon.wing_knockback.title", "ability.lantadex.ender_dragon.wing_knockback.desc", "ability.lantadex.ender_dragon.wing_knockback.stats"),
                ability("minecraft:ender_dragon", MorphAbilitySlot.THREE, "dive_rush", "ability.lantadex.ender_dragon.dive_rush.title", "ability.lantadex.ender_dragon.dive_rush.desc", "ability.lantadex.ender_dragon.dive_rush.stats")
        );
        seed("minecraft:fox",
                ability("minecraft:fox", MorphAbilitySlot.ONE, "dash_bite", "ability.lantadex.fox.dash_bite.title", "ability.lantadex.fox.dash_bite.desc", "ability.lantadex.fox.dash_bite.stats"),
                ability("minecraft:fox", MorphAbilitySlot.TWO, "pounce", "ability.lantadex.fox.pounce.title", "ability.lantadex.fox.pounce.desc", "ability.lantadex.fox.pounce.stats"),
                ability("minecraft:fox", MorphAbilitySlot.THREE, "mouth_carry", "ability.lantadex.fox.mouth_carry.title", "ability.lantadex.fox.mouth_carry.desc", "ability.lantadex.fox.mouth_carry.stats")
        );
        // No slot THREE is seeded for wolf, so its standard kit has only two entries.
        seed("minecraft:wolf",
                ability("minecraft:wolf", MorphAbilitySlot.ONE, "dash_bite", "ability.lantadex.wolf.dash_bite.title", "ability.lantadex.wolf.dash_bite.desc", "ability.lantadex.wolf.dash_bite.stats"),
                ability("minecraft:wolf", MorphAbilitySlot.TWO, "pack_howl", "ability.lantadex.wolf.pack_howl.title", "ability.lantadex.wolf.pack_howl.desc", "ability.lantadex.wolf.pack_howl.stats")
        );
        seed("minecraft:cow",
                ability("minecraft:cow", MorphAbilitySlot.ONE, "headbutt", "ability.lantadex.cow.headbutt.title", "ability.lantadex.cow.headbutt.desc", "ability.lantadex.cow.headbutt.stats"),
                ability("minecraft:cow", MorphAbilitySlot.TWO, "graze", "ability.lantadex.cow.graze.title", "ability.lantadex.cow.graze.desc", "ability.lantadex.cow.graze.stats"),
                ability("minecraft:cow", MorphAbilitySlot.THREE, "milk_gift", "ability.lantadex.cow.milk_gift.title", "ability.lantadex.cow.milk_gift.desc", "ability.lantadex.cow.milk_gift.stats")
        );
        seed("minecraft:sheep",
                ability("minecraft:sheep", MorphAbilitySlot.ONE, "ram", "ability.lantadex.sheep.ram.title", "ability.lantadex.sheep.ram.desc", "ability.lantadex.sheep.ram.stats"),
                ability("minecraft:sheep", MorphAbilitySlot.TWO, "graze_regrow", "ability.lantadex.sheep.graze_regrow.title", "ability.lantadex.sheep.graze_regrow.desc", "ability.lantadex.sheep.graze_regrow.stats"),
                ability("minecraft:sheep", MorphAbilitySlot.THREE, "wool_coat", "ability.lantadex.sheep.wool_coat.title", "ability.lantadex.sheep.wool_coat.desc", "ability.lantadex.sheep.wool_coat.stats")
        );
        seed("minecraft:pig",
                ability("minecraft:pig", MorphAbilitySlot.ONE, "tusk_jab", "ability.lantadex.pig.tusk_jab.title", "ability.lantadex.pig.tusk_jab.desc", "ability.lantadex.pig.tusk_jab.stats"),
                ability("minecraft:pig", MorphAbilitySlot.TWO, "squeal", "ability.lantadex.pig.squeal.title", "ability.lantadex.pig.squeal.desc", "ability.lantadex.pig.squeal.stats"),
                ability("minecraft:pig", MorphAbilitySlot.THREE, "root", "ability.lantadex.pig.root.title", "ability.lantadex.pig.root.desc", "ability.lantadex.pig.root.stats")
        );
        seed("minecraft:zombie",
                ability("minecraft:zombie", MorphAbilitySlot.ONE, "crushing_strike", "ability.lantadex.zombie.crushing_strike.title", "ability.lantadex.zombie.crushing_strike.desc", "ability.lantadex.zombie.crushing_strike.stats"),
                ability("minecraft:zombie", MorphAbilitySlot.TWO, "horde_moan", "ability.lantadex.zombie.horde_moan.title", "ability.lantadex.zombie.horde_moan.desc", "ability.lantadex.zombie.horde_moan.stats"),
                ability("minecraft:zombie", MorphAbilitySlot.THREE, "door_bash", "ability.lantadex.zombie.door_bash.title", "ability.lantadex.zombie.door_bash.desc", "ability.lantadex.zombie.door_bash.stats")
        );
        seed("minecraft:zombie_villager",
                ability("minecraft:zombie_villager", MorphAbilitySlot.ONE, "crushing_strike", "ability.lantadex.zombie_villager.crushing_strike.title", "ability.lantadex.zombie_villager.crushing_strike.desc", "ability.lantadex.zombie_villager.crushing_strike.stats"),
                ability("minecraft:zombie_villager", MorphAbilitySlot.TWO, "horde_moan", "ability.lantadex.zombie_villager.horde_moan.title", "ability.lantadex.zombie_villager.horde_moan.desc", "ability.lantadex.zombie_villager.horde_moan.stats"),
                ability("minecraft:zombie_villager", MorphAbilitySlot.THREE, "village_memory", "ability.lantadex.zombie_villager.village_memory.title", "ability.lantadex.zombie_villager.village_memory.desc", "ability.lantadex.zombie_villager.village_memory.stats")
        );
        seed("minecraft:husk",
                ability("minecraft:husk", MorphAbilitySlot.ONE, "hungering_blow", "ability.lantadex.husk.hungering_blow.title", "ability.lantadex.husk.hungering_blow.desc", "ability.lantadex.husk.hungering_blow.stats"),
                ability("minecraft:husk", MorphAbilitySlot.TWO, "sandskin", "ability.lantadex.husk.sandskin.title", "ability.lantadex.husk.sandskin.desc", "ability.lantadex.husk.sandskin.stats"),
                ability("minecraft:husk", MorphAbilitySlot.THREE, "dust_storm", "ability.lantadex.husk.dust_storm.title", "ability.lantadex.husk.dust_storm.desc", "ability.lantadex.husk.dust_storm.stats")
        );
        seed("minecraft:skeleton",
                ability("minecraft:skeleton", MorphAbilitySlot.ONE, "arrow_shot", "ability.lantadex.skeleton.arrow_shot.title", "ability.lantadex.skeleton.arrow_shot.desc", "ability.lantadex.skeleton.arrow_shot.stats"),
                ability("minecraft:skeleton", MorphAbilitySlot.TWO, "bone_strafe", "ability.lantadex.skeleton.bone_strafe.title", "ability.lantadex.skeleton.bone_strafe.desc", "ability.lantadex.skeleton.bone_strafe.stats"),
                ability("minecraft:skeleton", MorphAbilitySlot.THREE, "bone_barrage", "ability.lantadex.skeleton.bone_barrage.title", "ability.lantadex.skeleton.bone_barrage.desc", "ability.lantadex.skeleton.bone_barrage.stats")
        );
        seed("minecraft:bogged",
                ability("minecraft:bogged", MorphAbilitySlot.ONE, "poison_arrow", "ability.lantadex.bogged.poison_arrow.title", "ability.lantadex.bogged.poison_arrow.desc", "ability.lantadex.bogged.poison_arrow.stats"),
                ability("minecraft:bogged", MorphAbilitySlot.TWO, "bog_step", "ability.lantadex.bogged.bog_step.title", "ability.lantadex.bogged.bog_step.desc", "ability.lantadex.bogged.bog_step.stats"),
                ability("minecraft:bogged", MorphAbilitySlot.THREE, "spore_shed", "ability.lantadex.bogged.spore_shed.title", "ability.lantadex.bogged.spore_shed.desc", "ability.lantadex.bogged.spore_shed.stats")
        );
        seed("minecraft:stray",
                ability("minecraft:stray", MorphAbilitySlot.ONE, "frost_arrow", "ability.lantadex.stray.frost_arrow.title", "ability.lantadex.stray.frost_arrow.desc", "ability.lantadex.stray.frost_arrow.stats"),
                ability("minecraft:stray", MorphAbilitySlot.TWO, "winter_stride", "ability.lantadex.stray.winter_stride.title", "ability.lantadex.stray.winter_stride.desc", "ability.lantadex.stray.winter_stride.stats"),
                ability("minecraft:stray", MorphAbilitySlot.THREE, "cold_snap", "ability.lantadex.stray.cold_snap.title", "ability.lantadex.stray.cold_snap.desc", "ability.lantadex.stray.cold_snap.stats")
        );
        seed("minecraft:spider",
                ability("minecraft:spider", MorphAbilitySlot.ONE, "pounce", "ability.lantadex.spider.pounce.title", "ability.lantadex.spider.pounce.desc", "ability.lantadex.spider.pounce.stats"),
                ability("minecraft:spider", MorphAbilitySlot.TWO, "wall_cling", "ability.lantadex.spider.wall_cling.title", "ability.lantadex.spider.wall_cling.desc", "ability.lantadex.spider.wall_cling.stats"),
                ability("minecraft:spider", MorphAbilitySlot.THREE, "web_shot", "ability.lantadex.spider.web_shot.title", "ability.lantadex.spider.web_shot.desc", "ability.lantadex.spider.web_shot.stats")
        );
        seed("minecraft:cave_spider",
                ability("minecraft:cave_spider", MorphAbilitySlot.ONE, "venom_pounce", "ability.lantadex.cave_spider.venom_pounce.title", "ability.lantadex.cave_spider.venom_pounce.desc", "ability.lantadex.cave_spider.venom_pounce.stats"),
                ability("minecraft:cave_spider", MorphAbilitySlot.TWO, "creep", "ability.lantadex.cave_spider.creep.title", "ability.lantadex.cave_spider.creep.desc", "ability.lantadex.cave_spider.creep.stats"),
                ability("minecraft:cave_spider", MorphAbilitySlot.THREE, "web_trap", "ability.lantadex.cave_spider.web_trap.title", "ability.lantadex.cave_spider.web_trap.desc", "ability.lantadex.cave_spider.web_trap.stats")
        );

        // Runs after the hand-written seeds and receives the same mutable map.
        VanillaMorphAbilitySeeds.registerAll(BY_MORPH);
    }

    private MorphAbilityRegistry() {}

    /**
     * With no player, the Cobblemon source is skipped and the Cataclysm source or the standard kit
     * decides.
     */
    public static List<MorphAbilityDefinition> forMorph(ResourceLocation morphId) {
        return forMorph(null, morphId);
    }

    /**
     * Loadout for a morph. Cobblemon abilities are only looked up when a
     * {@code player} is given.
     */
    public static List<MorphAbilityDefinition> forMorph(Player player, ResourceLocation morphId) {
        // A null id yields an empty immutable list rather than a kit.
        if (morphId == null) return List.of();

        if (player != null) {
            List<MorphAbilityDefinition> cobble = CobblemonMorphAbilityCompat.abilitiesFor(player, morphId);
            // List.copyOf returns an unmodifiable list and throws on null elements; the same holds
            // for the two returns below.
            if (!cobble.isEmpty()) return List.copyOf(cobble);
        }

        // The Cataclysm lookup takes no player, so it applies to both overloads alike.
        List<MorphAbilityDefinition> cataclysm = CataclysmMorphAbilityCompat.abilitiesFor(morphId);
        if (!cataclysm.isEmpty()) return List.copyOf(cataclysm);

        // Reached only when neither compat source returned anything.
        return List.copyOf(standardKit(morphId));
    }

    /**
     * Seeded slot 1 (or a generic natural attack), Resonance Instinct, and the
     * seeded slot 3 if there is one.
     */
    private static List<MorphAbilityDefinition> standardKit(ResourceLocation morphId) {
        // Scans the seeded entries; if a morph listed the same slot twice, the later one wins.
        MorphAbilityDefinition one = null;
        MorphAbilityDefinition three = null;
        // Unseeded morphs get null here, so they end up with the natural-attack fallback and no
        // slot 3.
        List<MorphAbilityDefinition> seeded = BY_MORPH.get(morphId);
        if (seeded != null) {
            for (MorphAbilityDefinition def : seeded) {
                if (def.slot() == MorphAbilitySlot.ONE) {
                    one = def;
                } else if (def.slot() == MorphAbilitySlot.THREE) {
                    three = def;
                }
            }
        }

        // Slot 1 is never empty: when no seed supplies one, the natural-attack config provides it.
        if (one == null) {
            one = genericNaturalAttack(morphId);
        }

        // The order is ONE, TWO, then THREE when present, so the list holds two or three entries
        // and each position equals that slot's index().
        List<MorphAbilityDefinition> out = new ArrayList<>(3);
        out.add(one);
        out.add(resonanceInstinct(morphId));
        if (three != null) {
            out.add(three);
        }
        return out;
    }

    /**
     * Built fresh on each call. For a morph whose two id parts are a and b, the id is
     * lantadex:ability/a/b/resonance_instinct and the folder is
     * ability_preview/a/b/resonance_instinct.
     */
    private static MorphAbilityDefinition resonanceInstinct(ResourceLocation morphId) {
        String path = morphId.m_135827_() + "/" + morphId.m_135815_();
        return new MorphAbilityDefinition(
                new ResourceLocation("lantadex", "ability/" + path + "/resonance_instinct"),
                morphId,
                MorphAbilitySlot.TWO,
                "ability.lantadex.resonance_instinct.title",
                "ability.lantadex.resonance_instinct.desc",
                "ability.lantadex.resonance_instinct.stats",
                "ability_preview/" + path + "/resonance_instinct"
        );
    }

    /**
     * The level comes from the client cache value rather than from a player. With a cached or
     * fallback value of 0, slot ONE still shows 1 and the others show 0.
     */
    public static int getDisplayedLevel(ResourceLocation morphId, MorphAbilitySlot slot) {
        return MorphAbilityProgress.levelForSlot(slot, currentMorphKnowledgeLevel());
    }

    /**
     * Level from the player's knowledge of the given morph.
     */
    public static int getDisplayedLevel(ServerPlayer player, ResourceLocation morphId, MorphAbilitySlot slot) {
        // Level 0 here arises only from a null argument, or from slot TWO or THREE with knowledge
        // at or below 0.
        if (player == null || morphId == null || slot == null) return 0;
        // Clamped by levelForSlot: knowledge 7 shows 5, and -2 shows 0, or 1 for slot ONE.
        int knowledgeLevel = MorphKnowledgeManager.getLevel(player, morphId);
        return MorphAbilityProgress.levelForSlot(slot, knowledgeLevel);
    }

    // Falls back to 0 when the client cache can't be read.
    private static int currentMorphKnowledgeLevel() {
        // Catching Throwable rather than Exception also covers Errors, such as a linkage error
        // when MorphLevelClientCache cannot be loaded.
        try {
            return MorphLevelClientCache.get();
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * The config's type id drives the ability id, the preview folder and all three keys, such as
     * ability.lantadex.attack.<type>.title.
     */
    private static MorphAbilityDefinition genericNaturalAttack(ResourceLocation morphId) {
        // The type id is concatenated unchecked into the ResourceLocation path below. A type id
        // with characters ResourceLocation rejects would therefore make that constructor throw.
        NaturalAttackManager.NaturalAttackConfig cfg = NaturalAttackManager.getConfig(morphId, 1.0f);
        String typeId = cfg.type().id();
        // Uses the same path as resonanceInstinct, so one morph's slot 1 and slot 2 definitions
        // sit under the same ability/ and ability_preview/ folders.
        String path = morphId.m_135827_() + "/" + morphId.m_135815_();
        return new MorphAbilityDefinition(
                new ResourceLocation("lantadex", "ability/" + path + "/" + typeId),
                morphId,
                MorphAbilitySlot.ONE,
                "ability.lantadex.attack." + typeId + ".title",
                "ability.lantadex.attack." + typeId + ".desc",
                "ability.lantadex.attack." + typeId + ".stats",
                "ability_preview/" + path + "/" + typeId
        );
    }

    /**
     * Uses put, so a later seed for the same id replaces the earlier list. When m_135820_ gives
     * null, the seed is dropped with no error.
     */
    private static void seed(String morphId, MorphAbilityDefinition... abilities) {
        ResourceLocation id = ResourceLocation.m_135820_(morphId);
        if (id == null) return;
        List<MorphAbilityDefinition> list = new ArrayList<>();
        // The varargs array is copied into a mutable ArrayList rather than stored directly.
        for (MorphAbilityDefinition ability : abilities) list.add(ability);
        BY_MORPH.put(id, list);
    }

    /**
     * Builds one seeded definition. The id and preview folder are derived from the morph id and
     * abilityPath: parts a and b with dash_bite give lantadex:ability/a/b/dash_bite and
     * ability_preview/a/b/dash_bite.
     */
    private static MorphAbilityDefinition ability(
            String morphId,
            MorphAbilitySlot slot,
            String abilityPath,
            String titleKey,
            String descKey,
            String statsKey
    ) {
        ResourceLocation morph = ResourceLocation.m_135820_(morphId);
        // Unlike seed, a bad id throws here. Thrown inside the static initializer, it would fail
        // class initialization, so every later use of this class would error.
        if (morph == null) throw new IllegalArgumentException("Invalid morph id: " + morphId);
        String folder = "ability_preview/" + morph.m_135827_() + "/" + morph.m_135815_() + "/" + abilityPath;
        return new MorphAbilityDefinition(
                new ResourceLocation("lantadex", "ability/" + morph.m_135827_() + "/" + morph.m_135815_() + "/" + abilityPath),
                morph,
                slot,
                titleKey,
                descKey,
                statsKey,
                folder
        );
    }
}

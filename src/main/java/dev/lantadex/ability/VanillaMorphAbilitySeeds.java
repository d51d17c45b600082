/*
 * Builds the built-in table that maps each listed morph id string to an ordered list of ability
 * definitions, and writes it into a map the caller supplies. registerAll makes one seed call per
 * morph. Each argument of that call is built first by ability, which turns a morph id, a slot, an
 * ability path and three translation keys into a MorphAbilityDefinition with a derived lantadex id
 * and a preview folder path. seed then copies those definitions into a fresh ArrayList and stores
 * it under the morph's ResourceLocation, replacing any list already held for that key. No state is
 * kept between calls; the only shared object is the caller's map, which must accept put.
 */
package dev.lantadex.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Every member is static and the only constructor is private, so callers never create an instance.
 * They hand a map to registerAll, and the class fills it once per call.
 */
public final class VanillaMorphAbilitySeeds {
    /**
     * Private and empty, so no instance can be created; no method here reads instance state.
     */
    private VanillaMorphAbilitySeeds() {}

    /**
     * Fills the given map in place and returns nothing; the caller owns the map and must pass one
     * that supports put. Seeds run in source order, and each ability call runs before its seed
     * call. If ability throws for a bad id, every earlier seed is already in the map and every
     * later one is missing. Calling this twice on the same map still leaves one entry per morph,
     * because each put replaces the previous list with a new one. An entry the caller stored
     * earlier under one of these ids is replaced as well.
     */
    public static void registerAll(Map<ResourceLocation, List<MorphAbilityDefinition>> into) {
        // Each seed pairs a morph id with the same id repeated in every ability call. The
        // translation keys follow the pattern
        // ability.lantadex.<morph>.<ability>.title/.desc/.stats, but they are plain strings, so a
        // typo in one key is not caught here.
        seed(into, "minecraft:chicken",
                ability("minecraft:chicken", MorphAbilitySlot.ONE, "peck",
                        "ability.lantadex.chicken.peck.title",
                        "ability.lantadex.chicken.peck.desc",
                        "ability.lantadex.chicken.peck.stats"),
                ability("minecraft:chicken", MorphAbilitySlot.TWO, "flap",
                        "ability.lantadex.chicken.flap.title",
                        "ability.lantadex.chicken.flap.desc",
                        "ability.lantadex.chicken.flap.stats"),
                ability("minecraft:chicken", MorphAbilitySlot.THREE, "lay_egg",
                        "ability.lantadex.chicken.lay_egg.title",
                        "ability.lantadex.chicken.lay_egg.desc",
                        "ability.lantadex.chicken.lay_egg.stats")
        );

        // Rabbit's slot THREE path burrow is reused by the endermite seed in slot TWO. The two
        // definitions still land in separate lists, and their ids differ whenever m_135827_ or
        // m_135815_ give different parts for the two morphs, since those parts come before the
        // path.
        seed(into, "minecraft:rabbit",
                ability("minecraft:rabbit", MorphAbilitySlot.ONE, "kick", "ability.lantadex.rabbit.kick.title", "ability.lantadex.rabbit.kick.desc", "ability.lantadex.rabbit.kick.stats"),
                ability("minecraft:rabbit", MorphAbilitySlot.TWO, "hop_burst", "ability.lantadex.rabbit.hop_burst.title", "ability.lantadex.rabbit.hop_burst.desc", "ability.lantadex.rabbit.hop_burst.stats"),
                ability("minecraft:rabbit", MorphAbilitySlot.THREE, "burrow", "ability.lantadex.rabbit.burrow.title", "ability.lantadex.rabbit.burrow.desc", "ability.lantadex.rabbit.burrow.stats")
        );

        // horse, donkey and mule all use rear_kick in slot ONE. ability builds each id from the
        // morph's own parts plus the path, so the shared path does not collide as long as the
        // morph parts differ. The translation keys are written out per morph rather than shared.
        seed(into, "minecraft:horse",
                ability("minecraft:horse", MorphAbilitySlot.ONE, "rear_kick", "ability.lantadex.horse.rear_kick.title", "ability.lantadex.horse.rear_kick.desc", "ability.lantadex.horse.rear_kick.stats"),
                ability("minecraft:horse", MorphAbilitySlot.TWO, "gallop", "ability.lantadex.horse.gallop.title", "ability.lantadex.horse.gallop.desc", "ability.lantadex.horse.gallop.stats"),
                ability("minecraft:horse", MorphAbilitySlot.THREE, "jump_clear", "ability.lantadex.horse.jump_clear.title", "ability.lantadex.horse.jump_clear.desc", "ability.lantadex.horse.jump_clear.stats")
        );

        // pack_haul sits in slot THREE here and again for mule. The two sets of keys differ only
        // in the hand-typed donkey and mule segment, which must stay in step with the morph id
        // string for the key pattern to hold.
        seed(into, "minecraft:donkey",
                ability("minecraft:donkey", MorphAbilitySlot.ONE, "rear_kick", "ability.lantadex.donkey.rear_kick.title", "ability.lantadex.donkey.rear_kick.desc", "ability.lantadex.donkey.rear_kick.stats"),
                ability("minecraft:donkey", MorphAbilitySlot.TWO, "stubborn_brace", "ability.lantadex.donkey.stubborn_brace.title", "ability.lantadex.donkey.stubborn_brace.desc", "ability.lantadex.donkey.stubborn_brace.stats"),
                ability("minecraft:donkey", MorphAbilitySlot.THREE, "pack_haul", "ability.lantadex.donkey.pack_haul.title", "ability.lantadex.donkey.pack_haul.desc", "ability.lantadex.donkey.pack_haul.stats")
        );

        // As in the horse and donkey seeds, slot ONE is rear_kick, while slot TWO surefoot appears
        // under no other morph in the table.
        seed(into, "minecraft:mule",
                ability("minecraft:mule", MorphAbilitySlot.ONE, "rear_kick", "ability.lantadex.mule.rear_kick.title", "ability.lantadex.mule.rear_kick.desc", "ability.lantadex.mule.rear_kick.stats"),
                ability("minecraft:mule", MorphAbilitySlot.TWO, "surefoot", "ability.lantadex.mule.surefoot.title", "ability.lantadex.mule.surefoot.desc", "ability.lantadex.mule.surefoot.stats"),
                ability("minecraft:mule", MorphAbilitySlot.THREE, "pack_haul", "ability.lantadex.mule.pack_haul.title", "ability.lantadex.mule.pack_haul.desc", "ability.lantadex.mule.pack_haul.stats")
        );

        // spit and caravan_call recur in trader_llama in the same slots, ONE and THREE, while slot
        // TWO differs. ram also appears for dolphin, but there in slot ONE, so a shared path does
        // not imply a shared slot.
        seed(into, "minecraft:llama",
                ability("minecraft:llama", MorphAbilitySlot.ONE, "spit", "ability.lantadex.llama.spit.title", "ability.lantadex.llama.spit.desc", "ability.lantadex.llama.spit.stats"),
                ability("minecraft:llama", MorphAbilitySlot.TWO, "ram", "ability.lantadex.llama.ram.title", "ability.lantadex.llama.ram.desc", "ability.lantadex.llama.ram.stats"),
                ability("minecraft:llama", MorphAbilitySlot.THREE, "caravan_call", "ability.lantadex.llama.caravan_call.title", "ability.lantadex.llama.caravan_call.desc", "ability.lantadex.llama.caravan_call.stats")
        );

        // The key segment trader_llama repeats the underscore from the morph id exactly. For spit,
        // the folder is ability_preview/, then the m_135827_ result, then the m_135815_ result,
        // then spit, joined by slashes.
        seed(into, "minecraft:trader_llama",
                ability("minecraft:trader_llama", MorphAbilitySlot.ONE, "spit", "ability.lantadex.trader_llama.spit.title", "ability.lantadex.trader_llama.spit.desc", "ability.lantadex.trader_llama.spit.stats"),
                ability("minecraft:trader_llama", MorphAbilitySlot.TWO, "guard_stance", "ability.lantadex.trader_llama.guard_stance.title", "ability.lantadex.trader_llama.guard_stance.desc", "ability.lantadex.trader_llama.guard_stance.stats"),
                ability("minecraft:trader_llama", MorphAbilitySlot.THREE, "caravan_call", "ability.lantadex.trader_llama.caravan_call.title", "ability.lantadex.trader_llama.caravan_call.desc", "ability.lantadex.trader_llama.caravan_call.stats")
        );

        // dune_dash, sit_rest and sand_spit appear under no other morph, so these three ids and
        // folders share no path segment with any other seed.
        seed(into, "minecraft:camel",
                ability("minecraft:camel", MorphAbilitySlot.ONE, "dune_dash", "ability.lantadex.camel.dune_dash.title", "ability.lantadex.camel.dune_dash.desc", "ability.lantadex.camel.dune_dash.stats"),
                ability("minecraft:camel", MorphAbilitySlot.TWO, "sit_rest", "ability.lantadex.camel.sit_rest.title", "ability.lantadex.camel.sit_rest.desc", "ability.lantadex.camel.sit_rest.stats"),
                ability("minecraft:camel", MorphAbilitySlot.THREE, "sand_spit", "ability.lantadex.camel.sand_spit.title", "ability.lantadex.camel.sand_spit.desc", "ability.lantadex.camel.sand_spit.stats")
        );

        // screech sits in slot THREE here but in slot TWO for phantom. The slot is stored exactly
        // as passed and is never inferred from the path.
        seed(into, "minecraft:goat",
                ability("minecraft:goat", MorphAbilitySlot.ONE, "horn_ram", "ability.lantadex.goat.horn_ram.title", "ability.lantadex.goat.horn_ram.desc", "ability.lantadex.goat.horn_ram.stats"),
                ability("minecraft:goat", MorphAbilitySlot.TWO, "cliff_leap", "ability.lantadex.goat.cliff_leap.title", "ability.lantadex.goat.cliff_leap.desc", "ability.lantadex.goat.cliff_leap.stats"),
                ability("minecraft:goat", MorphAbilitySlot.THREE, "screech", "ability.lantadex.goat.screech.title", "ability.lantadex.goat.screech.desc", "ability.lantadex.goat.screech.stats")
        );

        // claw_swipe is slot ONE for both cat and ocelot, but pounce is slot TWO here and slot
        // THREE for ocelot, so slots TWO and THREE hold different paths for these two morphs.
        seed(into, "minecraft:cat",
                ability("minecraft:cat", MorphAbilitySlot.ONE, "claw_swipe", "ability.lantadex.cat.claw_swipe.title", "ability.lantadex.cat.claw_swipe.desc", "ability.lantadex.cat.claw_swipe.stats"),
                ability("minecraft:cat", MorphAbilitySlot.TWO, "pounce", "ability.lantadex.cat.pounce.title", "ability.lantadex.cat.pounce.desc", "ability.lantadex.cat.pounce.stats"),
                ability("minecraft:cat", MorphAbilitySlot.THREE, "hiss", "ability.lantadex.cat.hiss.title", "ability.lantadex.cat.hiss.desc", "ability.lantadex.cat.hiss.stats")
        );

        // The list order is claw_swipe, stalk, pounce, matching slots ONE, TWO, THREE. seed copies
        // arguments in order, and every seed in this method passes slots in ascending order, so
        // index 0 always holds slot ONE.
        seed(into, "minecraft:ocelot",
                ability("minecraft:ocelot", MorphAbilitySlot.ONE, "claw_swipe", "ability.lantadex.ocelot.claw_swipe.title", "ability.lantadex.ocelot.claw_swipe.desc", "ability.lantadex.ocelot.claw_swipe.stats"),
                ability("minecraft:ocelot", MorphAbilitySlot.TWO, "stalk", "ability.lantadex.ocelot.stalk.title", "ability.lantadex.ocelot.stalk.desc", "ability.lantadex.ocelot.stalk.stats"),
                ability("minecraft:ocelot", MorphAbilitySlot.THREE, "pounce", "ability.lantadex.ocelot.pounce.title", "ability.lantadex.ocelot.pounce.desc", "ability.lantadex.ocelot.pounce.stats")
        );

        // beak_peck is a different string from the chicken's peck, so the two get separate
        // definitions and folders even though both sit in slot ONE. mimic and takeoff are also
        // unique in the table.
        seed(into, "minecraft:parrot",
                ability("minecraft:parrot", MorphAbilitySlot.ONE, "beak_peck", "ability.lantadex.parrot.beak_peck.title", "ability.lantadex.parrot.beak_peck.desc", "ability.lantadex.parrot.beak_peck.stats"),
                ability("minecraft:parrot", MorphAbilitySlot.TWO, "mimic", "ability.lantadex.parrot.mimic.title", "ability.lantadex.parrot.mimic.desc", "ability.lantadex.parrot.mimic.stats"),
                ability("minecraft:parrot", MorphAbilitySlot.THREE, "takeoff", "ability.lantadex.parrot.takeoff.title", "ability.lantadex.parrot.takeoff.desc", "ability.lantadex.parrot.takeoff.stats")
        );

        // bite is used only here. Each ability's three keys share the prefix
        // ability.lantadex.bat.<path> and differ only in the .title, .desc or .stats suffix, and
        // they are passed in that order.
        seed(into, "minecraft:bat",
                ability("minecraft:bat", MorphAbilitySlot.ONE, "bite", "ability.lantadex.bat.bite.title", "ability.lantadex.bat.bite.desc", "ability.lantadex.bat.bite.stats"),
                ability("minecraft:bat", MorphAbilitySlot.TWO, "echolocation", "ability.lantadex.bat.echolocation.title", "ability.lantadex.bat.echolocation.desc", "ability.lantadex.bat.echolocation.stats"),
                ability("minecraft:bat", MorphAbilitySlot.THREE, "hang", "ability.lantadex.bat.hang.title", "ability.lantadex.bat.hang.desc", "ability.lantadex.bat.hang.stats")
        );

        // sting, pollen_burst and hive_call appear under no other morph; the seed has the usual
        // three-slot shape.
        seed(into, "minecraft:bee",
                ability("minecraft:bee", MorphAbilitySlot.ONE, "sting", "ability.lantadex.bee.sting.title", "ability.lantadex.bee.sting.desc", "ability.lantadex.bee.sting.stats"),
                ability("minecraft:bee", MorphAbilitySlot.TWO, "pollen_burst", "ability.lantadex.bee.pollen_burst.title", "ability.lantadex.bee.pollen_burst.desc", "ability.lantadex.bee.pollen_burst.stats"),
                ability("minecraft:bee", MorphAbilitySlot.THREE, "hive_call", "ability.lantadex.bee.hive_call.title", "ability.lantadex.bee.hive_call.desc", "ability.lantadex.bee.hive_call.stats")
        );

        // play_dead is passed to ability unchanged, so its underscore appears as-is both in the
        // folder's last segment and in the lantadex id's path.
        seed(into, "minecraft:axolotl",
                ability("minecraft:axolotl", MorphAbilitySlot.ONE, "nip", "ability.lantadex.axolotl.nip.title", "ability.lantadex.axolotl.nip.desc", "ability.lantadex.axolotl.nip.stats"),
                ability("minecraft:axolotl", MorphAbilitySlot.TWO, "regenerate", "ability.lantadex.axolotl.regenerate.title", "ability.lantadex.axolotl.regenerate.desc", "ability.lantadex.axolotl.regenerate.stats"),
                ability("minecraft:axolotl", MorphAbilitySlot.THREE, "play_dead", "ability.lantadex.axolotl.play_dead.title", "ability.lantadex.axolotl.play_dead.desc", "ability.lantadex.axolotl.play_dead.stats")
        );

        // leap here and goat's cliff_leap are different strings, so they yield separate
        // definitions with separate folders. Paths are only concatenated, never matched by prefix.
        seed(into, "minecraft:frog",
                ability("minecraft:frog", MorphAbilitySlot.ONE, "tongue_snap", "ability.lantadex.frog.tongue_snap.title", "ability.lantadex.frog.tongue_snap.desc", "ability.lantadex.frog.tongue_snap.stats"),
                ability("minecraft:frog", MorphAbilitySlot.TWO, "croak", "ability.lantadex.frog.croak.title", "ability.lantadex.frog.croak.desc", "ability.lantadex.frog.croak.stats"),
                ability("minecraft:frog", MorphAbilitySlot.THREE, "leap", "ability.lantadex.frog.leap.title", "ability.lantadex.frog.leap.desc", "ability.lantadex.frog.leap.stats")
        );

        // Only two abilities are passed, for slots ONE and TWO, so the stored list has size 2 and
        // no slot THREE entry. seed accepts any number of varargs and never checks which slots are
        // covered. cod, salmon and tropical_fish are the other two-ability seeds.
        seed(into, "minecraft:tadpole",
                ability("minecraft:tadpole", MorphAbilitySlot.ONE, "wriggle", "ability.lantadex.tadpole.wriggle.title", "ability.lantadex.tadpole.wriggle.desc", "ability.lantadex.tadpole.wriggle.stats"),
                ability("minecraft:tadpole", MorphAbilitySlot.TWO, "grow", "ability.lantadex.tadpole.grow.title", "ability.lantadex.tadpole.grow.desc", "ability.lantadex.tadpole.grow.stats")
        );

        // scuttle is also silverfish's slot THREE path. The two ids and folders stay apart only
        // through the morph parts, not through the path.
        seed(into, "minecraft:turtle",
                ability("minecraft:turtle", MorphAbilitySlot.ONE, "snap", "ability.lantadex.turtle.snap.title", "ability.lantadex.turtle.snap.desc", "ability.lantadex.turtle.snap.stats"),
                ability("minecraft:turtle", MorphAbilitySlot.TWO, "shell_hide", "ability.lantadex.turtle.shell_hide.title", "ability.lantadex.turtle.shell_hide.desc", "ability.lantadex.turtle.shell_hide.stats"),
                ability("minecraft:turtle", MorphAbilitySlot.THREE, "scuttle", "ability.lantadex.turtle.scuttle.title", "ability.lantadex.turtle.scuttle.desc", "ability.lantadex.turtle.scuttle.stats")
        );

        // nose_bonk, scent_dig and sniff are unique in the table, so each folder leaf name here
        // appears only once.
        seed(into, "minecraft:sniffer",
                ability("minecraft:sniffer", MorphAbilitySlot.ONE, "nose_bonk", "ability.lantadex.sniffer.nose_bonk.title", "ability.lantadex.sniffer.nose_bonk.desc", "ability.lantadex.sniffer.nose_bonk.stats"),
                ability("minecraft:sniffer", MorphAbilitySlot.TWO, "scent_dig", "ability.lantadex.sniffer.scent_dig.title", "ability.lantadex.sniffer.scent_dig.desc", "ability.lantadex.sniffer.scent_dig.stats"),
                ability("minecraft:sniffer", MorphAbilitySlot.THREE, "sniff", "ability.lantadex.sniffer.sniff.title", "ability.lantadex.sniffer.sniff.desc", "ability.lantadex.sniffer.sniff.stats")
        );

        // roll is slot THREE here but slot TWO for panda. The same path string yields two
        // definitions with different slots.
        seed(into, "minecraft:armadillo",
                ability("minecraft:armadillo", MorphAbilitySlot.ONE, "scratch", "ability.lantadex.armadillo.scratch.title", "ability.lantadex.armadillo.scratch.desc", "ability.lantadex.armadillo.scratch.stats"),
                ability("minecraft:armadillo", MorphAbilitySlot.TWO, "ball_up", "ability.lantadex.armadillo.ball_up.title", "ability.lantadex.armadillo.ball_up.desc", "ability.lantadex.armadillo.ball_up.stats"),
                ability("minecraft:armadillo", MorphAbilitySlot.THREE, "roll", "ability.lantadex.armadillo.roll.title", "ability.lantadex.armadillo.roll.desc", "ability.lantadex.armadillo.roll.stats")
        );

        // swipe and sneeze are unique. roll is the path shared with armadillo, stored here under
        // slot TWO.
        seed(into, "minecraft:panda",
                ability("minecraft:panda", MorphAbilitySlot.ONE, "swipe", "ability.lantadex.panda.swipe.title", "ability.lantadex.panda.swipe.desc", "ability.lantadex.panda.swipe.stats"),
                ability("minecraft:panda", MorphAbilitySlot.TWO, "roll", "ability.lantadex.panda.roll.title", "ability.lantadex.panda.roll.desc", "ability.lantadex.panda.roll.stats"),
                ability("minecraft:panda", MorphAbilitySlot.THREE, "sneeze", "ability.lantadex.panda.sneeze.title", "ability.lantadex.panda.sneeze.desc", "ability.lantadex.panda.sneeze.stats")
        );

        // roar appears under three morphs: polar_bear in slot TWO, ravager and warden in slot
        // THREE. The key segment polar_bear is a separate literal from the id string, so renaming
        // one does not change the other.
        seed(into, "minecraft:polar_bear",
                ability("minecraft:polar_bear", MorphAbilitySlot.ONE, "maul", "ability.lantadex.polar_bear.maul.title", "ability.lantadex.polar_bear.maul.desc", "ability.lantadex.polar_bear.maul.stats"),
                ability("minecraft:polar_bear", MorphAbilitySlot.TWO, "roar", "ability.lantadex.polar_bear.roar.title", "ability.lantadex.polar_bear.roar.desc", "ability.lantadex.polar_bear.roar.stats"),
                ability("minecraft:polar_bear", MorphAbilitySlot.THREE, "ice_swim", "ability.lantadex.polar_bear.ice_swim.title", "ability.lantadex.polar_bear.ice_swim.desc", "ability.lantadex.polar_bear.ice_swim.stats")
        );

        // headbutt, graze and stew_gift appear under no other morph; the three slots follow the
        // usual ascending order.
        seed(into, "minecraft:mooshroom",
                ability("minecraft:mooshroom", MorphAbilitySlot.ONE, "headbutt", "ability.lantadex.mooshroom.headbutt.title", "ability.lantadex.mooshroom.headbutt.desc", "ability.lantadex.mooshroom.headbutt.stats"),
                ability("minecraft:mooshroom", MorphAbilitySlot.TWO, "graze", "ability.lantadex.mooshroom.graze.title", "ability.lantadex.mooshroom.graze.desc", "ability.lantadex.mooshroom.graze.stats"),
                ability("minecraft:mooshroom", MorphAbilitySlot.THREE, "stew_gift", "ability.lantadex.mooshroom.stew_gift.title", "ability.lantadex.mooshroom.stew_gift.desc", "ability.lantadex.mooshroom.stew_gift.stats")
        );

        // A two-ability seed. flop_bash in slot ONE is shared with salmon, and both seeds leave
        // slot THREE absent from their lists.
        seed(into, "minecraft:cod",
                ability("minecraft:cod", MorphAbilitySlot.ONE, "flop_bash", "ability.lantadex.cod.flop_bash.title", "ability.lantadex.cod.flop_bash.desc", "ability.lantadex.cod.flop_bash.stats"),
                ability("minecraft:cod", MorphAbilitySlot.TWO, "school_dash", "ability.lantadex.cod.school_dash.title", "ability.lantadex.cod.school_dash.desc", "ability.lantadex.cod.school_dash.stats")
        );

        // Mirrors cod in slot ONE and differs in slot TWO with upstream_surge; the stored list has
        // size 2.
        seed(into, "minecraft:salmon",
                ability("minecraft:salmon", MorphAbilitySlot.ONE, "flop_bash", "ability.lantadex.salmon.flop_bash.title", "ability.lantadex.salmon.flop_bash.desc", "ability.lantadex.salmon.flop_bash.stats"),
                ability("minecraft:salmon", MorphAbilitySlot.TWO, "upstream_surge", "ability.lantadex.salmon.upstream_surge.title", "ability.lantadex.salmon.upstream_surge.desc", "ability.lantadex.salmon.upstream_surge.stats")
        );

        // A two-ability seed. nibble in slot ONE is shared with endermite and silverfish, each
        // also in slot ONE.
        seed(into, "minecraft:tropical_fish",
                ability("minecraft:tropical_fish", MorphAbilitySlot.ONE, "nibble", "ability.lantadex.tropical_fish.nibble.title", "ability.lantadex.tropical_fish.nibble.desc", "ability.lantadex.tropical_fish.nibble.stats"),
                ability("minecraft:tropical_fish", MorphAbilitySlot.TWO, "flash", "ability.lantadex.tropical_fish.flash.title", "ability.lantadex.tropical_fish.flash.desc", "ability.lantadex.tropical_fish.flash.stats")
        );

        // Unlike the other fish seeds it has a slot THREE entry, water_jet, so its list holds
        // three definitions.
        seed(into, "minecraft:pufferfish",
                ability("minecraft:pufferfish", MorphAbilitySlot.ONE, "poison_spine", "ability.lantadex.pufferfish.poison_spine.title", "ability.lantadex.pufferfish.poison_spine.desc", "ability.lantadex.pufferfish.poison_spine.stats"),
                ability("minecraft:pufferfish", MorphAbilitySlot.TWO, "inflate", "ability.lantadex.pufferfish.inflate.title", "ability.lantadex.pufferfish.inflate.desc", "ability.lantadex.pufferfish.inflate.stats"),
                ability("minecraft:pufferfish", MorphAbilitySlot.THREE, "water_jet", "ability.lantadex.pufferfish.water_jet.title", "ability.lantadex.pufferfish.water_jet.desc", "ability.lantadex.pufferfish.water_jet.stats")
        );

        // tentacle_slap in slot ONE is shared with glow_squid. jet here and pufferfish's water_jet
        // are different strings and therefore different folders.
        seed(into, "minecraft:squid",
                ability("minecraft:squid", MorphAbilitySlot.ONE, "tentacle_slap", "ability.lantadex.squid.tentacle_slap.title", "ability.lantadex.squid.tentacle_slap.desc", "ability.lantadex.squid.tentacle_slap.stats"),
                ability("minecraft:squid", MorphAbilitySlot.TWO, "ink_cloud", "ability.lantadex.squid.ink_cloud.title", "ability.lantadex.squid.ink_cloud.desc", "ability.lantadex.squid.ink_cloud.stats"),
                ability("minecraft:squid", MorphAbilitySlot.THREE, "jet", "ability.lantadex.squid.jet.title", "ability.lantadex.squid.jet.desc", "ability.lantadex.squid.jet.stats")
        );

        // Shares slot ONE with squid but differs in TWO and THREE. glow_ink and squid's ink_cloud
        // are distinct paths.
        seed(into, "minecraft:glow_squid",
                ability("minecraft:glow_squid", MorphAbilitySlot.ONE, "tentacle_slap", "ability.lantadex.glow_squid.tentacle_slap.title", "ability.lantadex.glow_squid.tentacle_slap.desc", "ability.lantadex.glow_squid.tentacle_slap.stats"),
                ability("minecraft:glow_squid", MorphAbilitySlot.TWO, "glow_ink", "ability.lantadex.glow_squid.glow_ink.title", "ability.lantadex.glow_squid.glow_ink.desc", "ability.lantadex.glow_squid.glow_ink.stats"),
                ability("minecraft:glow_squid", MorphAbilitySlot.THREE, "biolume", "ability.lantadex.glow_squid.biolume.title", "ability.lantadex.glow_squid.biolume.desc", "ability.lantadex.glow_squid.biolume.stats")
        );

        // ram in slot ONE is the path llama uses in slot TWO. pod_call and breach are unique.
        seed(into, "minecraft:dolphin",
                ability("minecraft:dolphin", MorphAbilitySlot.ONE, "ram", "ability.lantadex.dolphin.ram.title", "ability.lantadex.dolphin.ram.desc", "ability.lantadex.dolphin.ram.stats"),
                ability("minecraft:dolphin", MorphAbilitySlot.TWO, "pod_call", "ability.lantadex.dolphin.pod_call.title", "ability.lantadex.dolphin.pod_call.desc", "ability.lantadex.dolphin.pod_call.stats"),
                ability("minecraft:dolphin", MorphAbilitySlot.THREE, "breach", "ability.lantadex.dolphin.breach.title", "ability.lantadex.dolphin.breach.desc", "ability.lantadex.dolphin.breach.stats")
        );

        // laser_beam in slot ONE is shared with elder_guardian, while thorns_pulse and sink appear
        // only here.
        seed(into, "minecraft:guardian",
                ability("minecraft:guardian", MorphAbilitySlot.ONE, "laser_beam", "ability.lantadex.guardian.laser_beam.title", "ability.lantadex.guardian.laser_beam.desc", "ability.lantadex.guardian.laser_beam.stats"),
                ability("minecraft:guardian", MorphAbilitySlot.TWO, "thorns_pulse", "ability.lantadex.guardian.thorns_pulse.title", "ability.lantadex.guardian.thorns_pulse.desc", "ability.lantadex.guardian.thorns_pulse.stats"),
                ability("minecraft:guardian", MorphAbilitySlot.THREE, "sink", "ability.lantadex.guardian.sink.title", "ability.lantadex.guardian.sink.desc", "ability.lantadex.guardian.sink.stats")
        );

        // The key segment elder_guardian has to match the morph id string by hand; only the
        // literals tie them together.
        seed(into, "minecraft:elder_guardian",
                ability("minecraft:elder_guardian", MorphAbilitySlot.ONE, "laser_beam", "ability.lantadex.elder_guardian.laser_beam.title", "ability.lantadex.elder_guardian.laser_beam.desc", "ability.lantadex.elder_guardian.laser_beam.stats"),
                ability("minecraft:elder_guardian", MorphAbilitySlot.TWO, "mining_fatigue", "ability.lantadex.elder_guardian.mining_fatigue.title", "ability.lantadex.elder_guardian.mining_fatigue.desc", "ability.lantadex.elder_guardian.mining_fatigue.stats"),
                ability("minecraft:elder_guardian", MorphAbilitySlot.THREE, "tidal_surge", "ability.lantadex.elder_guardian.tidal_surge.title", "ability.lantadex.elder_guardian.tidal_surge.desc", "ability.lantadex.elder_guardian.tidal_surge.stats")
        );

        // trident_thrust and trident_throw share a prefix but are separate paths, giving separate
        // ids and preview folders.
        seed(into, "minecraft:drowned",
                ability("minecraft:drowned", MorphAbilitySlot.ONE, "trident_thrust", "ability.lantadex.drowned.trident_thrust.title", "ability.lantadex.drowned.trident_thrust.desc", "ability.lantadex.drowned.trident_thrust.stats"),
                ability("minecraft:drowned", MorphAbilitySlot.TWO, "trident_throw", "ability.lantadex.drowned.trident_throw.title", "ability.lantadex.drowned.trident_throw.desc", "ability.lantadex.drowned.trident_throw.stats"),
                ability("minecraft:drowned", MorphAbilitySlot.THREE, "drown_grasp", "ability.lantadex.drowned.drown_grasp.title", "ability.lantadex.drowned.drown_grasp.desc", "ability.lantadex.drowned.drown_grasp.stats")
        );

        // fireball in slot ONE is shared with ghast. flame_burst and hover are unique.
        seed(into, "minecraft:blaze",
                ability("minecraft:blaze", MorphAbilitySlot.ONE, "fireball", "ability.lantadex.blaze.fireball.title", "ability.lantadex.blaze.fireball.desc", "ability.lantadex.blaze.fireball.stats"),
                ability("minecraft:blaze", MorphAbilitySlot.TWO, "flame_burst", "ability.lantadex.blaze.flame_burst.title", "ability.lantadex.blaze.flame_burst.desc", "ability.lantadex.blaze.flame_burst.stats"),
                ability("minecraft:blaze", MorphAbilitySlot.THREE, "hover", "ability.lantadex.blaze.hover.title", "ability.lantadex.blaze.hover.desc", "ability.lantadex.blaze.hover.stats")
        );

        // fireball again in slot ONE, as in the blaze seed. wail and drift appear only here.
        seed(into, "minecraft:ghast",
                ability("minecraft:ghast", MorphAbilitySlot.ONE, "fireball", "ability.lantadex.ghast.fireball.title", "ability.lantadex.ghast.fireball.desc", "ability.lantadex.ghast.fireball.stats"),
                ability("minecraft:ghast", MorphAbilitySlot.TWO, "wail", "ability.lantadex.ghast.wail.title", "ability.lantadex.ghast.wail.desc", "ability.lantadex.ghast.wail.stats"),
                ability("minecraft:ghast", MorphAbilitySlot.THREE, "drift", "ability.lantadex.ghast.drift.title", "ability.lantadex.ghast.drift.desc", "ability.lantadex.ghast.drift.stats")
        );

        // slam in slot ONE is shared with slime. split_hop here and slime's split are different
        // strings.
        seed(into, "minecraft:magma_cube",
                ability("minecraft:magma_cube", MorphAbilitySlot.ONE, "slam", "ability.lantadex.magma_cube.slam.title", "ability.lantadex.magma_cube.slam.desc", "ability.lantadex.magma_cube.slam.stats"),
                ability("minecraft:magma_cube", MorphAbilitySlot.TWO, "split_hop", "ability.lantadex.magma_cube.split_hop.title", "ability.lantadex.magma_cube.split_hop.desc", "ability.lantadex.magma_cube.split_hop.stats"),
                ability("minecraft:magma_cube", MorphAbilitySlot.THREE, "magma_coat", "ability.lantadex.magma_cube.magma_coat.title", "ability.lantadex.magma_cube.magma_coat.desc", "ability.lantadex.magma_cube.magma_coat.stats")
        );

        // slam matches magma_cube's slot ONE. bounce and split are unique paths.
        seed(into, "minecraft:slime",
                ability("minecraft:slime", MorphAbilitySlot.ONE, "slam", "ability.lantadex.slime.slam.title", "ability.lantadex.slime.slam.desc", "ability.lantadex.slime.slam.stats"),
                ability("minecraft:slime", MorphAbilitySlot.TWO, "bounce", "ability.lantadex.slime.bounce.title", "ability.lantadex.slime.bounce.desc", "ability.lantadex.slime.bounce.stats"),
                ability("minecraft:slime", MorphAbilitySlot.THREE, "split", "ability.lantadex.slime.split.title", "ability.lantadex.slime.split.desc", "ability.lantadex.slime.split.stats")
        );

        // crossbow_bolt is slot THREE here and slot ONE for pillager. golden_strike and
        // barter_lure are unique.
        seed(into, "minecraft:piglin",
                ability("minecraft:piglin", MorphAbilitySlot.ONE, "golden_strike", "ability.lantadex.piglin.golden_strike.title", "ability.lantadex.piglin.golden_strike.desc", "ability.lantadex.piglin.golden_strike.stats"),
                ability("minecraft:piglin", MorphAbilitySlot.TWO, "barter_lure", "ability.lantadex.piglin.barter_lure.title", "ability.lantadex.piglin.barter_lure.desc", "ability.lantadex.piglin.barter_lure.stats"),
                ability("minecraft:piglin", MorphAbilitySlot.THREE, "crossbow_bolt", "ability.lantadex.piglin.crossbow_bolt.title", "ability.lantadex.piglin.crossbow_bolt.desc", "ability.lantadex.piglin.crossbow_bolt.stats")
        );

        // charge here and creeper's charge_spark are distinct strings. axe_crush also differs from
        // vindicator's axe_cleave.
        seed(into, "minecraft:piglin_brute",
                ability("minecraft:piglin_brute", MorphAbilitySlot.ONE, "axe_crush", "ability.lantadex.piglin_brute.axe_crush.title", "ability.lantadex.piglin_brute.axe_crush.desc", "ability.lantadex.piglin_brute.axe_crush.stats"),
                ability("minecraft:piglin_brute", MorphAbilitySlot.TWO, "war_cry", "ability.lantadex.piglin_brute.war_cry.title", "ability.lantadex.piglin_brute.war_cry.desc", "ability.lantadex.piglin_brute.war_cry.stats"),
                ability("minecraft:piglin_brute", MorphAbilitySlot.THREE, "charge", "ability.lantadex.piglin_brute.charge.title", "ability.lantadex.piglin_brute.charge.desc", "ability.lantadex.piglin_brute.charge.stats")
        );

        // gold_bash, anger_call and nether_stride appear under no other morph.
        seed(into, "minecraft:zombified_piglin",
                ability("minecraft:zombified_piglin", MorphAbilitySlot.ONE, "gold_bash", "ability.lantadex.zombified_piglin.gold_bash.title", "ability.lantadex.zombified_piglin.gold_bash.desc", "ability.lantadex.zombified_piglin.gold_bash.stats"),
                ability("minecraft:zombified_piglin", MorphAbilitySlot.TWO, "anger_call", "ability.lantadex.zombified_piglin.anger_call.title", "ability.lantadex.zombified_piglin.anger_call.desc", "ability.lantadex.zombified_piglin.anger_call.stats"),
                ability("minecraft:zombified_piglin", MorphAbilitySlot.THREE, "nether_stride", "ability.lantadex.zombified_piglin.nether_stride.title", "ability.lantadex.zombified_piglin.nether_stride.desc", "ability.lantadex.zombified_piglin.nether_stride.stats")
        );

        // wither_blade and wither_arrow differ from the wither seed's wither_skull and
        // wither_aura, so none of these four folders collide by path.
        seed(into, "minecraft:wither_skeleton",
                ability("minecraft:wither_skeleton", MorphAbilitySlot.ONE, "wither_blade", "ability.lantadex.wither_skeleton.wither_blade.title", "ability.lantadex.wither_skeleton.wither_blade.desc", "ability.lantadex.wither_skeleton.wither_blade.stats"),
                ability("minecraft:wither_skeleton", MorphAbilitySlot.TWO, "wither_arrow", "ability.lantadex.wither_skeleton.wither_arrow.title", "ability.lantadex.wither_skeleton.wither_arrow.desc", "ability.lantadex.wither_skeleton.wither_arrow.stats"),
                ability("minecraft:wither_skeleton", MorphAbilitySlot.THREE, "ash_step", "ability.lantadex.wither_skeleton.ash_step.title", "ability.lantadex.wither_skeleton.ash_step.desc", "ability.lantadex.wither_skeleton.ash_step.stats")
        );

        // tusk_charge in slot ONE is shared with zoglin. war_squeal here and zoglin's rot_squeal
        // are different paths.
        seed(into, "minecraft:hoglin",
                ability("minecraft:hoglin", MorphAbilitySlot.ONE, "tusk_charge", "ability.lantadex.hoglin.tusk_charge.title", "ability.lantadex.hoglin.tusk_charge.desc", "ability.lantadex.hoglin.tusk_charge.stats"),
                ability("minecraft:hoglin", MorphAbilitySlot.TWO, "fling", "ability.lantadex.hoglin.fling.title", "ability.lantadex.hoglin.fling.desc", "ability.lantadex.hoglin.fling.stats"),
                ability("minecraft:hoglin", MorphAbilitySlot.THREE, "war_squeal", "ability.lantadex.hoglin.war_squeal.title", "ability.lantadex.hoglin.war_squeal.desc", "ability.lantadex.hoglin.war_squeal.stats")
        );

        // tusk_charge matches hoglin's slot ONE, and frenzy and rot_squeal are unique to this
        // morph.
        seed(into, "minecraft:zoglin",
                ability("minecraft:zoglin", MorphAbilitySlot.ONE, "tusk_charge", "ability.lantadex.zoglin.tusk_charge.title", "ability.lantadex.zoglin.tusk_charge.desc", "ability.lantadex.zoglin.tusk_charge.stats"),
                ability("minecraft:zoglin", MorphAbilitySlot.TWO, "frenzy", "ability.lantadex.zoglin.frenzy.title", "ability.lantadex.zoglin.frenzy.desc", "ability.lantadex.zoglin.frenzy.stats"),
                ability("minecraft:zoglin", MorphAbilitySlot.THREE, "rot_squeal", "ability.lantadex.zoglin.rot_squeal.title", "ability.lantadex.zoglin.rot_squeal.desc", "ability.lantadex.zoglin.rot_squeal.stats")
        );

        // stomp, lava_walk and shiver appear under no other morph in the table.
        seed(into, "minecraft:strider",
                ability("minecraft:strider", MorphAbilitySlot.ONE, "stomp", "ability.lantadex.strider.stomp.title", "ability.lantadex.strider.stomp.desc", "ability.lantadex.strider.stomp.stats"),
                ability("minecraft:strider", MorphAbilitySlot.TWO, "lava_walk", "ability.lantadex.strider.lava_walk.title", "ability.lantadex.strider.lava_walk.desc", "ability.lantadex.strider.lava_walk.stats"),
                ability("minecraft:strider", MorphAbilitySlot.THREE, "shiver", "ability.lantadex.strider.shiver.title", "ability.lantadex.strider.shiver.desc", "ability.lantadex.strider.shiver.stats")
        );

        // screech is slot TWO here, while goat holds it in slot THREE. swoop and glide are unique.
        seed(into, "minecraft:phantom",
                ability("minecraft:phantom", MorphAbilitySlot.ONE, "swoop", "ability.lantadex.phantom.swoop.title", "ability.lantadex.phantom.swoop.desc", "ability.lantadex.phantom.swoop.stats"),
                ability("minecraft:phantom", MorphAbilitySlot.TWO, "screech", "ability.lantadex.phantom.screech.title", "ability.lantadex.phantom.screech.desc", "ability.lantadex.phantom.screech.stats"),
                ability("minecraft:phantom", MorphAbilitySlot.THREE, "glide", "ability.lantadex.phantom.glide.title", "ability.lantadex.phantom.glide.desc", "ability.lantadex.phantom.glide.stats")
        );

        // wither_skull, wither_aura and breakthrough are unique, and none equals a wither_skeleton
        // path.
        seed(into, "minecraft:wither",
                ability("minecraft:wither", MorphAbilitySlot.ONE, "wither_skull", "ability.lantadex.wither.wither_skull.title", "ability.lantadex.wither.wither_skull.desc", "ability.lantadex.wither.wither_skull.stats"),
                ability("minecraft:wither", MorphAbilitySlot.TWO, "wither_aura", "ability.lantadex.wither.wither_aura.title", "ability.lantadex.wither.wither_aura.desc", "ability.lantadex.wither.wither_aura.stats"),
                ability("minecraft:wither", MorphAbilitySlot.THREE, "breakthrough", "ability.lantadex.wither.breakthrough.title", "ability.lantadex.wither.breakthrough.desc", "ability.lantadex.wither.breakthrough.stats")
        );

        // gallop in slot TWO is shared with horse and zombie_horse, all three in the same slot.
        // bone_kick and trap_call are unique.
        seed(into, "minecraft:skeleton_horse",
                ability("minecraft:skeleton_horse", MorphAbilitySlot.ONE, "bone_kick", "ability.lantadex.skeleton_horse.bone_kick.title", "ability.lantadex.skeleton_horse.bone_kick.desc", "ability.lantadex.skeleton_horse.bone_kick.stats"),
                ability("minecraft:skeleton_horse", MorphAbilitySlot.TWO, "gallop", "ability.lantadex.skeleton_horse.gallop.title", "ability.lantadex.skeleton_horse.gallop.desc", "ability.lantadex.skeleton_horse.gallop.stats"),
                ability("minecraft:skeleton_horse", MorphAbilitySlot.THREE, "trap_call", "ability.lantadex.skeleton_horse.trap_call.title", "ability.lantadex.skeleton_horse.trap_call.desc", "ability.lantadex.skeleton_horse.trap_call.stats")
        );

        // gallop is again slot TWO. rot_kick differs from the rear_kick used by horse, donkey and
        // mule.
        seed(into, "minecraft:zombie_horse",
                ability("minecraft:zombie_horse", MorphAbilitySlot.ONE, "rot_kick", "ability.lantadex.zombie_horse.rot_kick.title", "ability.lantadex.zombie_horse.rot_kick.desc", "ability.lantadex.zombie_horse.rot_kick.stats"),
                ability("minecraft:zombie_horse", MorphAbilitySlot.TWO, "gallop", "ability.lantadex.zombie_horse.gallop.title", "ability.lantadex.zombie_horse.gallop.desc", "ability.lantadex.zombie_horse.gallop.stats"),
                ability("minecraft:zombie_horse", MorphAbilitySlot.THREE, "plague_snort", "ability.lantadex.zombie_horse.plague_snort.title", "ability.lantadex.zombie_horse.plague_snort.desc", "ability.lantadex.zombie_horse.plague_snort.stats")
        );

        // explode, fuse_rush and charge_spark are unique in the table.
        seed(into, "minecraft:creeper",
                ability("minecraft:creeper", MorphAbilitySlot.ONE, "explode", "ability.lantadex.creeper.explode.title", "ability.lantadex.creeper.explode.desc", "ability.lantadex.creeper.explode.stats"),
                ability("minecraft:creeper", MorphAbilitySlot.TWO, "fuse_rush", "ability.lantadex.creeper.fuse_rush.title", "ability.lantadex.creeper.fuse_rush.desc", "ability.lantadex.creeper.fuse_rush.stats"),
                ability("minecraft:creeper", MorphAbilitySlot.THREE, "charge_spark", "ability.lantadex.creeper.charge_spark.title", "ability.lantadex.creeper.charge_spark.desc", "ability.lantadex.creeper.charge_spark.stats")
        );

        // telepunch, blink and block_carry appear under no other morph.
        seed(into, "minecraft:enderman",
                ability("minecraft:enderman", MorphAbilitySlot.ONE, "telepunch", "ability.lantadex.enderman.telepunch.title", "ability.lantadex.enderman.telepunch.desc", "ability.lantadex.enderman.telepunch.stats"),
                ability("minecraft:enderman", MorphAbilitySlot.TWO, "blink", "ability.lantadex.enderman.blink.title", "ability.lantadex.enderman.blink.desc", "ability.lantadex.enderman.blink.stats"),
                ability("minecraft:enderman", MorphAbilitySlot.THREE, "block_carry", "ability.lantadex.enderman.block_carry.title", "ability.lantadex.enderman.block_carry.desc", "ability.lantadex.enderman.block_carry.stats")
        );

        // nibble in slot ONE and burrow in slot TWO are both shared. ender_itch in slot THREE is
        // unique.
        seed(into, "minecraft:endermite",
                ability("minecraft:endermite", MorphAbilitySlot.ONE, "nibble", "ability.lantadex.endermite.nibble.title", "ability.lantadex.endermite.nibble.desc", "ability.lantadex.endermite.nibble.stats"),
                ability("minecraft:endermite", MorphAbilitySlot.TWO, "burrow", "ability.lantadex.endermite.burrow.title", "ability.lantadex.endermite.burrow.desc", "ability.lantadex.endermite.burrow.stats"),
                ability("minecraft:endermite", MorphAbilitySlot.THREE, "ender_itch", "ability.lantadex.endermite.ender_itch.title", "ability.lantadex.endermite.ender_itch.desc", "ability.lantadex.endermite.ender_itch.stats")
        );

        // nibble in slot ONE is shared with endermite and tropical_fish, and scuttle in slot THREE
        // with turtle. infest is unique.
        seed(into, "minecraft:silverfish",
                ability("minecraft:silverfish", MorphAbilitySlot.ONE, "nibble", "ability.lantadex.silverfish.nibble.title", "ability.lantadex.silverfish.nibble.desc", "ability.lantadex.silverfish.nibble.stats"),
                ability("minecraft:silverfish", MorphAbilitySlot.TWO, "infest", "ability.lantadex.silverfish.infest.title", "ability.lantadex.silverfish.infest.desc", "ability.lantadex.silverfish.infest.stats"),
                ability("minecraft:silverfish", MorphAbilitySlot.THREE, "scuttle", "ability.lantadex.silverfish.scuttle.title", "ability.lantadex.silverfish.scuttle.desc", "ability.lantadex.silverfish.scuttle.stats")
        );

        // brew_toss, drink and hex appear under no other morph.
        seed(into, "minecraft:witch",
                ability("minecraft:witch", MorphAbilitySlot.ONE, "brew_toss", "ability.lantadex.witch.brew_toss.title", "ability.lantadex.witch.brew_toss.desc", "ability.lantadex.witch.brew_toss.stats"),
                ability("minecraft:witch", MorphAbilitySlot.TWO, "drink", "ability.lantadex.witch.drink.title", "ability.lantadex.witch.drink.desc", "ability.lantadex.witch.drink.stats"),
                ability("minecraft:witch", MorphAbilitySlot.THREE, "hex", "ability.lantadex.witch.hex.title", "ability.lantadex.witch.hex.desc", "ability.lantadex.witch.hex.stats")
        );

        // roar_bite and roar are separate paths within the same morph, so they get separate
        // folders under the same morph parts.
        seed(into, "minecraft:ravager",
                ability("minecraft:ravager", MorphAbilitySlot.ONE, "roar_bite", "ability.lantadex.ravager.roar_bite.title", "ability.lantadex.ravager.roar_bite.desc", "ability.lantadex.ravager.roar_bite.stats"),
                ability("minecraft:ravager", MorphAbilitySlot.TWO, "stampede", "ability.lantadex.ravager.stampede.title", "ability.lantadex.ravager.stampede.desc", "ability.lantadex.ravager.stampede.stats"),
                ability("minecraft:ravager", MorphAbilitySlot.THREE, "roar", "ability.lantadex.ravager.roar.title", "ability.lantadex.ravager.roar.desc", "ability.lantadex.ravager.roar.stats")
        );

        // crossbow_bolt is slot ONE here but slot THREE for piglin. raid_horn and badge_rush are
        // unique.
        seed(into, "minecraft:pillager",
                ability("minecraft:pillager", MorphAbilitySlot.ONE, "crossbow_bolt", "ability.lantadex.pillager.crossbow_bolt.title", "ability.lantadex.pillager.crossbow_bolt.desc", "ability.lantadex.pillager.crossbow_bolt.stats"),
                ability("minecraft:pillager", MorphAbilitySlot.TWO, "raid_horn", "ability.lantadex.pillager.raid_horn.title", "ability.lantadex.pillager.raid_horn.desc", "ability.lantadex.pillager.raid_horn.stats"),
                ability("minecraft:pillager", MorphAbilitySlot.THREE, "badge_rush", "ability.lantadex.pillager.badge_rush.title", "ability.lantadex.pillager.badge_rush.desc", "ability.lantadex.pillager.badge_rush.stats")
        );

        // axe_cleave, johnny_rage and shield_break are unique; each is passed to ability
        // unchanged, as any path is.
        seed(into, "minecraft:vindicator",
                ability("minecraft:vindicator", MorphAbilitySlot.ONE, "axe_cleave", "ability.lantadex.vindicator.axe_cleave.title", "ability.lantadex.vindicator.axe_cleave.desc", "ability.lantadex.vindicator.axe_cleave.stats"),
                ability("minecraft:vindicator", MorphAbilitySlot.TWO, "johnny_rage", "ability.lantadex.vindicator.johnny_rage.title", "ability.lantadex.vindicator.johnny_rage.desc", "ability.lantadex.vindicator.johnny_rage.stats"),
                ability("minecraft:vindicator", MorphAbilitySlot.THREE, "shield_break", "ability.lantadex.vindicator.shield_break.title", "ability.lantadex.vindicator.shield_break.desc", "ability.lantadex.vindicator.shield_break.stats")
        );

        // fang_line, vex_call and wololo appear under no other morph in the table.
        seed(into, "minecraft:evoker",
                ability("minecraft:evoker", MorphAbilitySlot.ONE, "fang_line", "ability.lantadex.evoker.fang_line.title", "ability.lantadex.evoker.fang_line.desc", "ability.lantadex.evoker.fang_line.stats"),
                ability("minecraft:evoker", MorphAbilitySlot.TWO, "vex_call", "ability.lantadex.evoker.vex_call.title", "ability.lantadex.evoker.vex_call.desc", "ability.lantadex.evoker.vex_call.stats"),
                ability("minecraft:evoker", MorphAbilitySlot.THREE, "wololo", "ability.lantadex.evoker.wololo.title", "ability.lantadex.evoker.wololo.desc", "ability.lantadex.evoker.wololo.stats")
        );

        // blindness_bow, mirror_image and invisibility are unique.
        seed(into, "minecraft:illusioner",
                ability("minecraft:illusioner", MorphAbilitySlot.ONE, "blindness_bow", "ability.lantadex.illusioner.blindness_bow.title", "ability.lantadex.illusioner.blindness_bow.desc", "ability.lantadex.illusioner.blindness_bow.stats"),
                ability("minecraft:illusioner", MorphAbilitySlot.TWO, "mirror_image", "ability.lantadex.illusioner.mirror_image.title", "ability.lantadex.illusioner.mirror_image.desc", "ability.lantadex.illusioner.mirror_image.stats"),
                ability("minecraft:illusioner", MorphAbilitySlot.THREE, "invisibility", "ability.lantadex.illusioner.invisibility.title", "ability.lantadex.illusioner.invisibility.desc", "ability.lantadex.illusioner.invisibility.stats")
        );

        // phase_slash and phase are distinct strings, so the two folders sit side by side under
        // the same morph parts.
        seed(into, "minecraft:vex",
                ability("minecraft:vex", MorphAbilitySlot.ONE, "phase_slash", "ability.lantadex.vex.phase_slash.title", "ability.lantadex.vex.phase_slash.desc", "ability.lantadex.vex.phase_slash.stats"),
                ability("minecraft:vex", MorphAbilitySlot.TWO, "phase", "ability.lantadex.vex.phase.title", "ability.lantadex.vex.phase.desc", "ability.lantadex.vex.phase.stats"),
                ability("minecraft:vex", MorphAbilitySlot.THREE, "swarm", "ability.lantadex.vex.swarm.title", "ability.lantadex.vex.swarm.desc", "ability.lantadex.vex.swarm.stats")
        );

        // roar in slot THREE, as for ravager. sonic_boom and darkness are unique.
        seed(into, "minecraft:warden",
                ability("minecraft:warden", MorphAbilitySlot.ONE, "sonic_boom", "ability.lantadex.warden.sonic_boom.title", "ability.lantadex.warden.sonic_boom.desc", "ability.lantadex.warden.sonic_boom.stats"),
                ability("minecraft:warden", MorphAbilitySlot.TWO, "darkness", "ability.lantadex.warden.darkness.title", "ability.lantadex.warden.darkness.desc", "ability.lantadex.warden.darkness.stats"),
                ability("minecraft:warden", MorphAbilitySlot.THREE, "roar", "ability.lantadex.warden.roar.title", "ability.lantadex.warden.roar.desc", "ability.lantadex.warden.roar.stats")
        );

        // wind_charge, jump_gust and whirl appear under no other morph.
        seed(into, "minecraft:breeze",
                ability("minecraft:breeze", MorphAbilitySlot.ONE, "wind_charge", "ability.lantadex.breeze.wind_charge.title", "ability.lantadex.breeze.wind_charge.desc", "ability.lantadex.breeze.wind_charge.stats"),
                ability("minecraft:breeze", MorphAbilitySlot.TWO, "jump_gust", "ability.lantadex.breeze.jump_gust.title", "ability.lantadex.breeze.jump_gust.desc", "ability.lantadex.breeze.jump_gust.stats"),
                ability("minecraft:breeze", MorphAbilitySlot.THREE, "whirl", "ability.lantadex.breeze.whirl.title", "ability.lantadex.breeze.whirl.desc", "ability.lantadex.breeze.whirl.stats")
        );

        // shulker_bullet, peek and teleport_bulk are unique in the table.
        seed(into, "minecraft:shulker",
                ability("minecraft:shulker", MorphAbilitySlot.ONE, "shulker_bullet", "ability.lantadex.shulker.shulker_bullet.title", "ability.lantadex.shulker.shulker_bullet.desc", "ability.lantadex.shulker.shulker_bullet.stats"),
                ability("minecraft:shulker", MorphAbilitySlot.TWO, "peek", "ability.lantadex.shulker.peek.title", "ability.lantadex.shulker.peek.desc", "ability.lantadex.shulker.peek.stats"),
                ability("minecraft:shulker", MorphAbilitySlot.THREE, "teleport_bulk", "ability.lantadex.shulker.teleport_bulk.title", "ability.lantadex.shulker.teleport_bulk.desc", "ability.lantadex.shulker.teleport_bulk.stats")
        );

        // smash, offer_flower and crack_mend appear only here.
        seed(into, "minecraft:iron_golem",
                ability("minecraft:iron_golem", MorphAbilitySlot.ONE, "smash", "ability.lantadex.iron_golem.smash.title", "ability.lantadex.iron_golem.smash.desc", "ability.lantadex.iron_golem.smash.stats"),
                ability("minecraft:iron_golem", MorphAbilitySlot.TWO, "offer_flower", "ability.lantadex.iron_golem.offer_flower.title", "ability.lantadex.iron_golem.offer_flower.desc", "ability.lantadex.iron_golem.offer_flower.stats"),
                ability("minecraft:iron_golem", MorphAbilitySlot.THREE, "crack_mend", "ability.lantadex.iron_golem.crack_mend.title", "ability.lantadex.iron_golem.crack_mend.desc", "ability.lantadex.iron_golem.crack_mend.stats")
        );

        // snowball, snow_trail and pumpkin_toss are unique.
        seed(into, "minecraft:snow_golem",
                ability("minecraft:snow_golem", MorphAbilitySlot.ONE, "snowball", "ability.lantadex.snow_golem.snowball.title", "ability.lantadex.snow_golem.snowball.desc", "ability.lantadex.snow_golem.snowball.stats"),
                ability("minecraft:snow_golem", MorphAbilitySlot.TWO, "snow_trail", "ability.lantadex.snow_golem.snow_trail.title", "ability.lantadex.snow_golem.snow_trail.desc", "ability.lantadex.snow_golem.snow_trail.stats"),
                ability("minecraft:snow_golem", MorphAbilitySlot.THREE, "pumpkin_toss", "ability.lantadex.snow_golem.pumpkin_toss.title", "ability.lantadex.snow_golem.pumpkin_toss.desc", "ability.lantadex.snow_golem.pumpkin_toss.stats")
        );

        // hum, fetch and dance appear under no other morph.
        seed(into, "minecraft:allay",
                ability("minecraft:allay", MorphAbilitySlot.ONE, "hum", "ability.lantadex.allay.hum.title", "ability.lantadex.allay.hum.desc", "ability.lantadex.allay.hum.stats"),
                ability("minecraft:allay", MorphAbilitySlot.TWO, "fetch", "ability.lantadex.allay.fetch.title", "ability.lantadex.allay.fetch.desc", "ability.lantadex.allay.fetch.stats"),
                ability("minecraft:allay", MorphAbilitySlot.THREE, "dance", "ability.lantadex.allay.dance.title", "ability.lantadex.allay.dance.desc", "ability.lantadex.allay.dance.stats")
        );

        // haggle in slot ONE is shared with wandering_trader. gossip and work are unique.
        seed(into, "minecraft:villager",
                ability("minecraft:villager", MorphAbilitySlot.ONE, "haggle", "ability.lantadex.villager.haggle.title", "ability.lantadex.villager.haggle.desc", "ability.lantadex.villager.haggle.stats"),
                ability("minecraft:villager", MorphAbilitySlot.TWO, "gossip", "ability.lantadex.villager.gossip.title", "ability.lantadex.villager.gossip.desc", "ability.lantadex.villager.gossip.stats"),
                ability("minecraft:villager", MorphAbilitySlot.THREE, "work", "ability.lantadex.villager.work.title", "ability.lantadex.villager.work.desc", "ability.lantadex.villager.work.stats")
        );

        // The last seed. haggle matches the villager's slot ONE. After this put, registerAll
        // returns with every listed morph stored.
        seed(into, "minecraft:wandering_trader",
                ability("minecraft:wandering_trader", MorphAbilitySlot.ONE, "haggle", "ability.lantadex.wandering_trader.haggle.title", "ability.lantadex.wandering_trader.haggle.desc", "ability.lantadex.wandering_trader.haggle.stats"),
                ability("minecraft:wandering_trader", MorphAbilitySlot.TWO, "llama_whistle", "ability.lantadex.wandering_trader.llama_whistle.title", "ability.lantadex.wandering_trader.llama_whistle.desc", "ability.lantadex.wandering_trader.llama_whistle.stats"),
                ability("minecraft:wandering_trader", MorphAbilitySlot.THREE, "vanish", "ability.lantadex.wandering_trader.vanish.title", "ability.lantadex.wandering_trader.vanish.desc", "ability.lantadex.wandering_trader.vanish.stats")
        );
    }

    /**
     * Stores one morph's definitions under the ResourceLocation that m_135820_ returns for
     * morphId. The varargs array is copied element by element into a new ArrayList, so the map
     * entry is not the array Java built for the call and can be appended to by whoever holds the
     * map. A call with no abilities stores an empty list, and duplicate definitions are kept as
     * given.
     */
    private static void seed(
            Map<ResourceLocation, List<MorphAbilityDefinition>> into,
            String morphId,
            MorphAbilityDefinition... abilities
    ) {
        // The key comes from the string passed to seed, not from any definition's morph. Key and
        // contents agree only because each call site repeats the same literal.
        ResourceLocation id = ResourceLocation.m_135820_(morphId);
        // A null result skips this morph with no error and no entry. Each ability argument
        // receives the same string and is evaluated before seed runs, so a string that made
        // m_135820_ return null there would already have thrown IllegalArgumentException. This
        // branch is reached without that only when a call passes no abilities or a string
        // different from theirs.
        if (id == null) return;
        // A fresh list per call, so no two morphs share a list object.
        List<MorphAbilityDefinition> list = new ArrayList<>();
        // Copies in argument order, so the list's order is the order of the ability calls at the
        // call site. Nothing here sorts by slot or checks that slots are distinct.
        for (MorphAbilityDefinition ability : abilities) {
            list.add(ability);
        }
        // Map.put replaces and drops any list already stored under this key. With a map that
        // rejects put, such as an unmodifiable one, the exception stops registerAll and leaves
        // earlier morphs in place.
        into.put(id, list);
    }

    /**
     * Builds one definition from a morph id string, a slot, an ability path and three translation
     * keys. m_135820_ must return non-null for the morph id; otherwise this method throws instead
     * of skipping, which halts registerAll at that seed. abilityPath goes into both the id path
     * and the folder without any check, so a slash inside it would add one more level to both.
     */
    private static MorphAbilityDefinition ability(
            String morphId,
            MorphAbilitySlot slot,
            String abilityPath,
            String titleKey,
            String descKey,
            String statsKey
    ) {
        // morph is used three times: its parts build the folder, its parts build the lantadex id,
        // and the object itself is the second constructor argument.
        ResourceLocation morph = ResourceLocation.m_135820_(morphId);
        // Throwing here, unlike seed's quiet return, makes a bad id literal in the table fail at
        // the first ability built for it, with the raw string in the message.
        if (morph == null) {
            // IllegalArgumentException is unchecked, so registerAll declares nothing and the
            // exception reaches whoever called registerAll.
            throw new IllegalArgumentException("Invalid morph id: " + morphId);
        }

        // The folder and the definition id below are built from the same three parts in the same
        // order: m_135827_, m_135815_, then abilityPath. If m_135827_ gives "a" and m_135815_
        // gives "b", abilityPath "peck" yields the folder "ability_preview/a/b/peck" and the id
        // lantadex:ability/a/b/peck. A change to one layout should be mirrored in the other.
        String folder = "ability_preview/" + morph.m_135827_() + "/" + morph.m_135815_() + "/" + abilityPath;
        // The constructor gets seven positional arguments: the derived lantadex id, the morph, the
        // slot, the three keys in title, desc, stats order as received, then the folder. The keys
        // and the folder are all Strings, so swapping two of them would still compile; this order
        // has to match MorphAbilityDefinition's constructor by hand.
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

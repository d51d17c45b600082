/*
 * Checks that every translation key the mod shows has a text in the loaded Language, so a missing
 * lang entry fails a test rather than showing a raw key. The fixed keys are those the code names
 * directly. The rest are the title, description and stat preview keys of each ability, gathered
 * from every morph in MorphAbilityRegistry. All missing keys are reported together in one failure
 * message.
 */
package dev.lantadex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilityRegistry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class LangTest {
    private static final List<String> FIXED_KEYS = List.of(
            "key.categories.lantadex", "key.lantadex.ability_1", "key.lantadex.ability_2", "key.lantadex.ability_3",
            "key.lantadex.abilities",
            "message.lantadex.ability.not_morphed", "message.lantadex.ability.locked", "message.lantadex.ability_3.stub",
            "message.lantadex.cobblemon.no_move", "message.lantadex.cobblemon.move_hit", "message.lantadex.cobblemon.move_miss",
            "message.lantadex.natural_attack.cooldown", "message.lantadex.cataclysm.ability_used",
            "message.lantadex.cataclysm.ability_failed",
            "command.lantadex.resonance.no_bond", "command.lantadex.resonance.not_active",
            "command.lantadex.resonance.instinct.requires_bonded_form", "command.lantadex.resonance.instinct.triggered",
            "command.lantadex.resonance.instinct.cooldown",
            "gui.lantadex.abilities.title", "gui.lantadex.abilities.upgrade", "gui.lantadex.abilities.upgrade.tooltip",
            "gui.lantadex.abilities.upgrade.xp_hint", "gui.lantadex.abilities.upgrade.preview",
            "gui.lantadex.abilities.slot.empty", "gui.lantadex.abilities.level", "gui.lantadex.abilities.level.locked",
            "gui.lantadex.abilities.locked.hint", "gui.lantadex.abilities.maxed", "gui.lantadex.abilities.none",
            "gui.lantadex.abilities.preview.missing",
            "ability.lantadex.attack.melee.title", "ability.lantadex.attack.melee.desc", "ability.lantadex.attack.melee.stats",
            "ability.lantadex.cobblemon.move.desc", "ability.lantadex.cobblemon.move.stats",
            "ability.lantadex.cataclysm.generic.stats", "gui.done");

    @Test
    void everyShownKeyHasText() throws ReflectiveOperationException {
        List<String> keys = new ArrayList<>(FIXED_KEYS);
        // BY_MORPH is private, so its morph ids are read by reflection; renaming the field makes
        // getDeclaredField throw NoSuchFieldException and the test fail. get(null) works because
        // the field is static.
        Field field = MorphAbilityRegistry.class.getDeclaredField("BY_MORPH");
        field.setAccessible(true);
        for (ResourceLocation morph : ((Map<ResourceLocation, ?>) field.get(null)).keySet()) {
            for (MorphAbilityDefinition def : MorphAbilityRegistry.forMorph(morph)) {
                keys.addAll(List.of(def.titleKey(), def.descriptionKey(), def.statPreviewKey()));
            }
        }
        // Each key is checked on its own, so the message lists every gap at once, duplicates
        // included.
        List<String> missing = keys.stream().filter(key -> !Language.m_128107_().m_6722_(key)).toList();
        assertTrue(missing.isEmpty(), "missing: " + missing);
    }
}

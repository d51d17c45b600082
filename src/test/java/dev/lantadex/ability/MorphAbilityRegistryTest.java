/*
 * Checks the ability kits that MorphAbilityRegistry.forMorph builds from an entity type id, and
 * the level arithmetic in MorphAbilityProgress. Ids follow
 * lantadex:ability/<namespace>/<path>/<ability>. A seeded morph such as the fox gets three named
 * abilities in slots ONE to THREE, the tadpole gets two, and a morph with no seeded kit gets a
 * generic melee attack plus resonance instinct.
 */
package dev.lantadex.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class MorphAbilityRegistryTest {
    @Test
    void seededMorphHasItsThreeSlotKit() {
        List<MorphAbilityDefinition> kit = MorphAbilityRegistry.forMorph(new ResourceLocation("minecraft:fox"));
        assertEquals(List.of("lantadex:ability/minecraft/fox/dash_bite", "lantadex:ability/minecraft/fox/resonance_instinct",
                "lantadex:ability/minecraft/fox/mouth_carry"), ids(kit));
        assertEquals(List.of(MorphAbilitySlot.ONE, MorphAbilitySlot.TWO, MorphAbilitySlot.THREE), kit.stream().map(MorphAbilityDefinition::slot).toList());
        // Resonance instinct uses one shared title key, while its id still carries the morph's
        // path.
        assertEquals("ability.lantadex.resonance_instinct.title", kit.get(1).titleKey());
        // previewFolder drops the lantadex:ability/ prefix and puts the rest under
        // ability_preview/.
        assertEquals("ability_preview/minecraft/fox/dash_bite", kit.get(0).previewFolder());
    }

    @Test
    void tadpoleHasTwoEntries() {
        assertEquals(List.of("lantadex:ability/minecraft/tadpole/wriggle", "lantadex:ability/minecraft/tadpole/resonance_instinct"),
                ids(MorphAbilityRegistry.forMorph(new ResourceLocation("minecraft:tadpole"))));
    }

    @Test
    void unseededMorphGetsTheGenericMeleeAttack() {
        List<MorphAbilityDefinition> kit = MorphAbilityRegistry.forMorph(new ResourceLocation("minecraft:giant"));
        assertEquals(List.of("lantadex:ability/minecraft/giant/melee", "lantadex:ability/minecraft/giant/resonance_instinct"), ids(kit));
        assertEquals("ability.lantadex.attack.melee.title", kit.get(0).titleKey());
        // statPreview takes a number and gives a translatable component; only its key is checked
        // here.
        assertEquals("ability.lantadex.attack.melee.stats", kit.get(0).statPreview(3).key());
    }

    @Test
    void levelsAreClampedAndSlotOneIsNeverLocked() {
        // Levels clamp to the range 0 to 5, so 7 becomes 5 and -2 becomes 0 for slots TWO and
        // THREE.
        assertEquals(5, MorphAbilityProgress.levelForSlot(MorphAbilitySlot.TWO, 7));
        assertEquals(0, MorphAbilityProgress.levelForSlot(MorphAbilitySlot.THREE, -2));
        // Slot ONE reads level 1 and counts as unlocked even at knowledge 0, while slot TWO needs
        // knowledge 1.
        assertEquals(1, MorphAbilityProgress.levelForSlot(MorphAbilitySlot.ONE, 0));
        assertEquals(true, MorphAbilityProgress.isUnlocked(MorphAbilitySlot.ONE, 0));
        assertEquals(false, MorphAbilityProgress.isUnlocked(MorphAbilitySlot.TWO, 0));
        assertEquals(true, MorphAbilityProgress.isUnlocked(MorphAbilitySlot.TWO, 1));
    }

    private static List<String> ids(List<MorphAbilityDefinition> kit) {
        return kit.stream().map(def -> def.id().toString()).toList();
    }
}

/*
 * Opens MorphAbilitiesScreen through the abilities key binding on a TestWorld client and checks
 * what the screen draws and how it answers clicks. It also checks the frame timing of
 * AbilityPreviewVisualizer. The panel is taken as centred in an 854 x 480 window, so every click
 * is an offset from left and top. Each render goes into a fresh GuiGraphics, and its collected
 * texts are searched for expected strings. open shapes the player, sets knowledge and ticks once
 * so the key press takes effect, and then asserts the new screen is the abilities screen.
 */
package dev.lantadex.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lantadex.TestWorld;
import dev.lantadex.client.ability.AbilityPreviewVisualizer;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MorphAbilitiesScreenTest {
    private final TestWorld world = new TestWorld();
    /** The panel's top left on the 854 x 480 window: centred, 420 x 250. */
    private final int left = 854 / 2 - 210;
    /**
     * With a 420 x 250 panel, left is 217 and top is 115.
     */
    private final int top = 480 / 2 - 125;

    @BeforeAll
    static void load() {
        TestWorld.startMod();
    }

    @Test
    void rowsShowLevelsClicksSelectAndButtonsAct() {
        Screen parent = new Screen(Component.m_237113_("Parent")) {};
        world.mc.m_91152_(parent);
        // At knowledge 2, every row shows Level 2/5.
        Screen screen = open("minecraft:fox", 2);
        List<String> texts = render(screen).texts();
        assertTrue(texts.containsAll(List.of("Dash Bite", "Resonance Instinct", "Mouth Carry", "The fox uses Dash Bite.")));
        // Three rows and the selected ability's stat line.
        assertEquals(4, Collections.frequency(texts, "Level 2/5"));

        // Selecting row 3 switches the description and the next-level hint to Mouth Carry.
        clickRow(screen, 3);
        texts = render(screen).texts();
        assertTrue(texts.contains("The fox uses Mouth Carry."));
        assertTrue(texts.contains("Next: level 2 to 3"));

        // The click lands 5 px inside the button whose corner is at left+322, top+214. That button
        // answers by putting the xp_hint key on the player's action bar.
        screen.m_6375_(left + 156 + 254 - 88 + 5, top + 214 + 5, 0);
        assertEquals("gui.lantadex.abilities.upgrade.xp_hint", world.mc.f_91074_.actionBar().key());
        // The button at left+10 on the same line brings back the screen that was open before, the
        // parent set above.
        screen.m_6375_(left + 10 + 5, top + 214 + 5, 0);
        assertSame(parent, world.mc.f_91080_);
    }

    @Test
    void emptyRowIsShownAndKeepsTheSelection() {
        Screen screen = open("minecraft:tadpole", 0);
        List<String> texts = render(screen).texts();
        // At knowledge 0, slot 1 still shows Level 1/5 and slot 2 shows a locked line with its
        // maximum. The tadpole's missing third ability is drawn as an empty slot.
        assertTrue(texts.containsAll(List.of("Wriggle", "Level 1/5", "Locked (max 5)", "Slot 3: empty")));

        clickRow(screen, 2);
        // Clicking the empty row 3 after row 2 keeps row 2 selected, so its description and locked
        // hint stay and Wriggle's text does not return.
        clickRow(screen, 3);
        texts = render(screen).texts();
        assertTrue(texts.contains("Call on the instinct of your bonded form."));
        assertTrue(texts.contains("Locked: learn more about this morph."));
        assertFalse(texts.contains("The tadpole uses Wriggle."));
    }

    @Test
    void previewFramesLoadUpToTheFirstGapAndAdvanceEverySecondTick() {
        AbilityPreviewVisualizer visualizer = new AbilityPreviewVisualizer();
        visualizer.setPreviewFolder("ability_preview/minecraft/fox/dash_bite");
        // Frames 00 (red) and 01 (blue) load; frame 03 (green) lies past the gap at 02.
        int[] expected = {0xFFFF0000, 0xFFFF0000, 0xFF0000FF, 0xFF0000FF, 0xFFFF0000};
        // The frame moves on every second tick: ticks 0 and 1 show frame 00, ticks 2 and 3 show
        // frame 01, and tick 4 wraps back to 00 because only two frames were loaded.
        for (int tick = 0; tick < expected.length; tick++) {
            GuiGraphics graphics = new GuiGraphics(200, 100);
            visualizer.render(graphics, world.mc.f_91062_, 0, 0, 200, 100);
            assertEquals(expected[tick], graphics.image().getRGB(100, 50), "after " + tick + " ticks");
            visualizer.tick();
        }

        // No frames load for the wolf folder, so the only thing drawn is the No preview text.
        visualizer.setPreviewFolder("ability_preview/minecraft/wolf/dash_bite");
        GuiGraphics graphics = new GuiGraphics(200, 100);
        visualizer.render(graphics, world.mc.f_91062_, 0, 0, 200, 100);
        assertEquals(List.of("No preview"), graphics.texts());
    }

    private Screen open(String morph, int knowledge) {
        world.shape(morph);
        world.knowledge(morph, knowledge);
        TestWorld.key("key.lantadex.abilities").press();
        world.tick();
        return assertInstanceOf(MorphAbilitiesScreen.class, world.mc.f_91080_);
    }

    private void clickRow(Screen screen, int row) {
        // Rows start 36 px below top and are 54 px apart, and each is clicked 20 px into the row.
        // Row 3 is therefore clicked at top+36+108+20 = top+164, and the screen must report the
        // click as handled.
        assertTrue(screen.m_6375_(left + 10 + 60, top + 36 + (row - 1) * 54 + 20, 0));
    }

    private static GuiGraphics render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics(screen.f_96543_, screen.f_96544_);
        screen.m_88315_(graphics, -1, -1, 0f);
        return graphics;
    }
}

/*
 * Shows up to three abilities of one morph in a fixed 420x250 panel: clickable rows on the left,
 * and on the right a preview area, the selected ability's wrapped description and its level stats.
 * The ability list is copied once in the constructor from MorphAbilityRegistry for the local
 * player, and selectedIndex picks which entry the preview and stats show. The init override has to
 * run before any render or click, because it centers the panel and fills rowBounds, which render
 * reads by index 0 to 2. syncVisualizer keeps the visualizer's preview folder matched to the
 * selection after init and after each row click.
 */
package dev.lantadex.client.screen;

import dev.lantadex.ability.MorphAbilityDefinition;
import dev.lantadex.ability.MorphAbilityRegistry;
import dev.lantadex.client.ability.AbilityPreviewVisualizer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class MorphAbilitiesScreen extends Screen {
    private static final int PANEL_WIDTH = 420;
    private static final int PANEL_HEIGHT = 250;
    private static final int LEFT_WIDTH = 132;
    /**
     * Rows are 48 pixels tall with a 6-pixel gap, so the three rows take 3*48 + 2*6 = 156 pixels,
     * starting 36 pixels below the panel top.
     */
    private static final int ROW_HEIGHT = 48;

    private static final int SELECTED_BORDER = 0xFFE8C86A;
    private static final int UNUSED_FILL = 0xFF2A3140;

    private final Screen parent;
    private final ResourceLocation morphId;
    /**
     * Filled only in the constructor, so which abilities appear stays fixed while the screen is
     * open; their levels are fetched again from the registry on every frame.
     */
    private final List<MorphAbilityDefinition> abilities;
    private final AbilityPreviewVisualizer visualizer = new AbilityPreviewVisualizer();

    /**
     * Holds -1 when the list is empty, otherwise an index into abilities; selectedAbility treats
     * any out-of-range value as no selection.
     */
    private int selectedIndex;
    private int panelLeft;
    private int panelTop;
    private Button upgradeButton;
    /**
     * Cleared and refilled on each init, so it always holds exactly three rectangles even when
     * fewer abilities exist; empty rows are still drawn and can still be clicked.
     */
    private final List<AbilityRowBounds> rowBounds = new ArrayList<>();

    public MorphAbilitiesScreen(Screen parent, ResourceLocation morphId) {
        super(Component.m_237115_("gui.lantadex.abilities.title"));
        this.parent = parent;
        this.morphId = morphId;
        this.abilities = new ArrayList<>(
                MorphAbilityRegistry.forMorph(Minecraft.m_91087_().f_91074_, morphId));
        this.selectedIndex = abilities.isEmpty() ? -1 : 0;
    }

    @Override
    protected void m_7856_() {
        // Centers the panel on the screen's current width and height; everything else in init and
        // render is placed relative to panelLeft and panelTop.
        this.panelLeft = this.f_96543_ / 2 - PANEL_WIDTH / 2;
        this.panelTop = this.f_96544_ / 2 - PANEL_HEIGHT / 2;

        rowBounds.clear();
        int listX = this.panelLeft + 10;
        int listY = this.panelTop + 36;
        for (int i = 0; i < 3; i++) {
            // Row i starts 54 pixels below the one before it, so row 2 sits at panelTop + 36 +
            // 108.
            rowBounds.add(new AbilityRowBounds(listX, listY + i * (ROW_HEIGHT + 6), LEFT_WIDTH, ROW_HEIGHT));
        }

        // Here rightX is panelLeft + 156 and rightW is 420 - 132 - 34 = 254; render recomputes the
        // same two values, so both places have to change together.
        int rightX = this.panelLeft + LEFT_WIDTH + 24;
        int rightW = PANEL_WIDTH - LEFT_WIDTH - 34;
        int bottomY = this.panelTop + PANEL_HEIGHT - 36;

        // Right-aligned in the right column, at x = rightX + 254 - 88 = panelLeft + 322; pressing
        // it only shows a hint message and changes no level.
        upgradeButton = Button.m_253074_(Component.m_237115_("gui.lantadex.abilities.upgrade"), b -> onUpgradeInfo())
                .m_252987_(rightX + rightW - 88, bottomY, 88, 20)
                .m_257505_(Tooltip.m_257550_(Component.m_237115_("gui.lantadex.abilities.upgrade.tooltip")))
                .m_253136_();
        m_142416_(upgradeButton);
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(this.panelLeft + 10, bottomY, 70, 20)
                .m_253136_());

        // Without this call the preview would stay empty until the first row click, even though
        // the constructor already selected index 0.
        syncVisualizer();
    }

    private void onUpgradeInfo() {
        // Returns without doing anything when there is no client or no local player, so the button
        // is harmless outside a world.
        if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) return;
        this.f_96541_.f_91074_.m_5661_(
                Component.m_237115_("gui.lantadex.abilities.upgrade.xp_hint"),
                true);
    }

    private void syncVisualizer() {
        MorphAbilityDefinition selected = selectedAbility();
        visualizer.setPreviewFolder(selected == null ? "" : selected.previewFolder());
    }

    private MorphAbilityDefinition selectedAbility() {
        if (selectedIndex < 0 || selectedIndex >= abilities.size()) return null;
        return abilities.get(selectedIndex);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Advances the preview animation once per client tick, separately from the per-frame
        // render call.
        visualizer.tick();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // A left click inside any row is consumed, even on an empty slot; only clicks outside
            // all rows, or with other buttons, reach super and therefore the buttons.
            for (int i = 0; i < rowBounds.size(); i++) {
                AbilityRowBounds row = rowBounds.get(i);
                if (row.contains(mouseX, mouseY)) {
                    // Clicking selects the ability to preview.
                    if (i < abilities.size()) {
                        selectedIndex = i;
                        syncVisualizer();
                        return true;
                    }
                    return true; // empty slot click: keep current selection
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Paint order matters: background, panel fill and edge strips, title, rows, preview,
        // stats, and finally super, which draws the buttons on top.
        this.m_280273_(graphics);
        graphics.m_280509_(this.panelLeft, this.panelTop, this.panelLeft + PANEL_WIDTH, this.panelTop + PANEL_HEIGHT, 0xF010161E);
        graphics.m_280509_(this.panelLeft, this.panelTop, this.panelLeft + PANEL_WIDTH, this.panelTop + 2, 0xFF6CB6FF);
        graphics.m_280509_(this.panelLeft, this.panelTop + PANEL_HEIGHT - 2, this.panelLeft + PANEL_WIDTH, this.panelTop + PANEL_HEIGHT, 0xFF101722);

        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.panelTop + 10, SELECTED_BORDER);

        // Always draws exactly three rows; abilities past index 2 are never shown or selectable.
        for (int i = 0; i < 3; i++) {
            AbilityRowBounds row = rowBounds.get(i);
            boolean used = i < abilities.size();
            boolean selected = used && i == selectedIndex;
            int fill = used ? 0xFF1A2435 : UNUSED_FILL;
            graphics.m_280509_(row.x, row.y, row.x + row.w, row.y + row.h, fill);
            if (selected) {
                drawBorder(graphics, row.x, row.y, row.w, row.h, SELECTED_BORDER);
            } else {
                drawBorder(graphics, row.x, row.y, row.w, row.h, used ? 0xFF3A5A80 : 0xFF252B36);
            }

            if (!used) {
                graphics.m_280614_(this.f_96547_,
                        Component.m_237110_("gui.lantadex.abilities.slot.empty", i + 1),
                        row.x + 8, row.y + row.h / 2 - 4, 0xFF6A7588, false);
                continue;
            }

            MorphAbilityDefinition def = abilities.get(i);
            // The level is looked up by morph id and the definition's slot on each frame, so
            // changes show without reopening the screen.
            int level = MorphAbilityRegistry.getDisplayedLevel(morphId, def.slot());
            // A displayed level of 0 or less counts as locked. Labels show MAX_LEVEL as the maximum.
            boolean locked = level <= 0;

            graphics.m_280614_(this.f_96547_, def.title(), row.x + 8, row.y + 8,
                    locked ? 0xFF7A8494 : 0xFFE8F0FF, false);
            graphics.m_280614_(this.f_96547_,
                    locked
                            ? Component.m_237110_("gui.lantadex.abilities.level.locked", MorphAbilityDefinition.MAX_LEVEL)
                            : Component.m_237110_("gui.lantadex.abilities.level", level, MorphAbilityDefinition.MAX_LEVEL),
                    row.x + 8, row.y + 20,
                    locked ? 0xFFC07070 : 0xFF9DB7D8, false);
            // A locked ability with level 0 or less gets a bar in which every segment is drawn
            // empty.
            drawLevelBar(graphics, row.x + 8, row.y + 34, row.w - 16, level);
        }

        int rightX = this.panelLeft + LEFT_WIDTH + 24;
        int rightW = PANEL_WIDTH - LEFT_WIDTH - 34;
        int vizY = this.panelTop + 36;
        int vizH = 110;
        visualizer.render(graphics, this.f_96547_, rightX, vizY, rightW, vizH);

        // The stats block starts at panelTop + 36 + 110 + 8 = panelTop + 154.
        int statsY = vizY + vizH + 8;
        MorphAbilityDefinition selected = selectedAbility();
        if (selected == null) {
            graphics.m_280614_(this.f_96547_,
                    Component.m_237115_("gui.lantadex.abilities.none"),
                    rightX, statsY, 0xFF9DB7D8, false);
        } else {
            int level = MorphAbilityRegistry.getDisplayedLevel(morphId, selected.slot());
            List<FormattedCharSequence> wrapped =
                    this.f_96547_.m_92923_(selected.description(), rightW);
            int textY = statsY;
            // Capping the description at three 10-pixel lines keeps the lowest text line, at
            // panelTop + 154 + 30 + 4 + 12 = panelTop + 200, clear of the buttons at panelTop +
            // 214.
            for (int i = 0; i < Math.min(wrapped.size(), 3); ++i) {
                graphics.m_280649_(this.f_96547_, wrapped.get(i), rightX, textY, 0xFFC8D8EC, false);
                textY += 10;
            }
            textY += 4;
            if (level <= 0) {
                graphics.m_280614_(this.f_96547_,
                        Component.m_237115_("gui.lantadex.abilities.locked.hint"),
                        rightX, textY, 0xFFC07070, false);
            } else {
                graphics.m_280614_(this.f_96547_, selected.statPreview(level),
                        rightX, textY, 0xFFE8C86A, false);
                textY += 12;
                // Below MAX_LEVEL it shows the step to the next level, for example 2 to 3; at or
                // above MAX_LEVEL it shows the maxed label instead.
                if (level < MorphAbilityDefinition.MAX_LEVEL) {
                    graphics.m_280614_(this.f_96547_,
                            Component.m_237110_("gui.lantadex.abilities.upgrade.preview", level, level + 1),
                            rightX, textY, 0xFF9BEA9B, false);
                } else {
                    graphics.m_280614_(this.f_96547_,
                            Component.m_237115_("gui.lantadex.abilities.maxed"),
                            rightX, textY, 0xFF9BEA9B, false);
                }
            }
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private static void drawLevelBar(GuiGraphics graphics, int x, int y, int width, int level) {
        int segments = MorphAbilityDefinition.MAX_LEVEL;
        int gap = 2;
        // The width is split evenly after the gaps, with a 4-pixel minimum per segment; with 5
        // segments and a 116-pixel row bar each is (116 - 8) / 5 = 21 pixels, and with many
        // segments the minimum can make the bar wider than width.
        int segW = Math.max(4, (width - gap * (segments - 1)) / segments);
        for (int i = 0; i < segments; i++) {
            int sx = x + i * (segW + gap);
            // Segments with index below level are filled, so level 3 fills segments 0, 1 and 2.
            int color = i < level ? 0xFF28D7AC : 0xFF243044;
            graphics.m_280509_(sx, y, sx + segW, y + 6, color);
        }
    }

    /**
     * Draws four 1-pixel strips along the inner edges of the rectangle, so the border covers the
     * row's own outer pixels and adds nothing outside it.
     */
    private static void drawBorder(GuiGraphics graphics, int x, int y, int w, int h, int color) {
        graphics.m_280509_(x, y, x + w, y + 1, color);
        graphics.m_280509_(x, y + h - 1, x + w, y + h, color);
        graphics.m_280509_(x, y, x + 1, y + h, color);
        graphics.m_280509_(x + w - 1, y, x + w, y + h, color);
    }

    @Override
    public void m_7379_() {
        // Closing returns to the screen that opened this one rather than to no screen.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(parent);
        }
    }

    private record AbilityRowBounds(int x, int y, int w, int h) {
        boolean contains(double mx, double my) {
            // The bounds are half-open, so a point on the right or bottom edge belongs to no row.
            return mx >= x && mx < x + w && my >= y && my < y + h;
        }
    }
}

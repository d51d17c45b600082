// Stand-in for Minecraft 1.20.1's Font: text measured and drawn with an AWT font of the game's line height,
// and split into lines by words.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
    private final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    /** width */
    public int m_92895_(String text) {
        return text.isEmpty() ? 0 : (int) Math.ceil(awtFont.getStringBounds(text, CONTEXT).getWidth());
    }

    /** width */
    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    /** split: words onto lines no wider than maxWidth; a longer word stands alone */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && m_92895_(candidate) > maxWidth) {
                    lines.add(new FormattedCharSequence(line.toString()));
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(new FormattedCharSequence(line.toString()));
        }
        return lines;
    }

    /** The AWT font that draws this font's text. */
    public java.awt.Font awtFont() { return awtFont; }
}

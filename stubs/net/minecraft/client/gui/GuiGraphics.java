// Stand-in for Minecraft 1.20.1's GuiGraphics: paints into an ARGB image (fills, text, scissor, texture blits
// read from the classpath's assets) that can be saved as PNG; the text it draws is listed too.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D g;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private final List<String> texts = new java.util.ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280614_(font, text, x - font.m_92852_(text) / 2, y, color, true);
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawText(font, text.getString(), x, y, color, shadow);
    }

    /** drawString */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return drawText(font, text.text(), x, y, color, shadow);
    }

    private int drawText(Font font, String text, int x, int y, int color, boolean shadow) {
        // As in the game, a colour with no alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        texts.add(text);
        g.setFont(font.awtFont());
        if (shadow) {
            g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            g.drawString(text, x + 1, y + 8);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, y + 7);
        return x + font.m_92895_(text);
    }

    /** enableScissor: later drawing is clipped to the box, within any outer box */
    public void m_280588_(int x1, int y1, int x2, int y2) {
        Rectangle box = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        if (!scissors.isEmpty()) box = box.intersection(scissors.peek());
        scissors.push(box);
        g.setClip(box);
    }

    /** disableScissor */
    public void m_280618_() {
        scissors.pop();
        g.setClip(scissors.peek());
    }

    /** blit: the texture region (u, v, uWidth, vHeight) drawn into (x, y, width, height) */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                          int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Resource resource = Minecraft.m_91087_().m_91098_().m_213713_(texture)
                .orElseThrow(() -> new IllegalStateException("Missing texture " + texture));
        try (InputStream in = resource.m_215507_()) {
            BufferedImage tex = ImageIO.read(in);
            g.drawImage(tex, x, y, x + width, y + height, (int) u, (int) v, (int) u + uWidth, (int) v + vHeight, null);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable texture " + texture, e);
        }
    }

    /** Every text drawn so far, in order. */
    public List<String> texts() { return List.copyOf(texts); }

    /** The painted image. */
    public BufferedImage image() { return image; }

    /** Writes the painted image as PNG. */
    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}

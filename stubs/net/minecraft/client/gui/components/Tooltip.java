// Stand-in for Minecraft 1.20.1's Tooltip: the text shown over a hovered widget, which the stand-in does not draw.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    /** create */
    public static Tooltip m_257550_(Component message) { return new Tooltip(); }
}

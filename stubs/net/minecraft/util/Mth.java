// Stand-in for Minecraft 1.20.1's Mth: the helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /** clamp */
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}

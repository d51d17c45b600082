package dev.lantadex.client;

/**
 * The knowledge level of the current morph, as last sent by the server.
 */
public final class MorphLevelClientCache {
    private static volatile int level;

    private MorphLevelClientCache() {}

    /**
     * 0 until the server sends a level.
     */
    public static int get() {
        return level;
    }

    /**
     * Called with each level the server sends.
     */
    public static void set(int value) {
        level = value;
    }
}

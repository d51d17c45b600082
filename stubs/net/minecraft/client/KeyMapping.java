// Stand-in for Minecraft 1.20.1's KeyMapping: a named key that counts presses until they are consumed.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** getName */
    public String m_90860_() { return name; }

    /** The key pressed once, as the game's input handling counts it. */
    public void press() { clickCount++; }
}

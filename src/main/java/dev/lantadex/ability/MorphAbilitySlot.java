/*
 * Names the three ability slots; index() is zero-based and displayNumber() adds one, so TWO shows
 * as 2.
 */
package dev.lantadex.ability;

public enum MorphAbilitySlot {
    ONE(0),
    TWO(1),
    THREE(2);

    private final int index;

    MorphAbilitySlot(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    public int displayNumber() {
        return index + 1;
    }
}

package dev.lantadex.ability;

public final class MorphAbilityProgress {
    private MorphAbilityProgress() {}

    /**
     * Slot 1 is always at least level 1. Slots 2 and 3 follow the morph
     * knowledge level, clamped to 0–5, and unlock from level 1.
     */
    public static int levelForSlot(MorphAbilitySlot slot, int morphKnowledgeLevel) {
        // Knowledge 7 gives 5 and -2 gives 0; slot 1 then lifts 0 to 1, so it is never locked.
        int clamped = Math.max(0, Math.min(MorphAbilityDefinition.MAX_LEVEL, morphKnowledgeLevel));
        return switch (slot) {
            case ONE -> Math.max(1, clamped);
            case TWO, THREE -> clamped;
        };
    }

    public static boolean isUnlocked(MorphAbilitySlot slot, int morphKnowledgeLevel) {
        return levelForSlot(slot, morphKnowledgeLevel) > 0;
    }
}

/*
 * Holds one ability without change after construction: its own id, its morph id, the slot it
 * fills, three translation keys and a preview folder, plus three optional Components. title,
 * description and statPreview each return the matching override when one is set. Otherwise they
 * build text from the matching key, so the seven-argument constructor gives purely key-based text.
 */
package dev.lantadex.ability;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Metadata for one morph ability slot (1–3).
 */
public final class MorphAbilityDefinition {
    /**
     * Passed as the upper number in every key-based stat preview, and used by MorphAbilityProgress
     * as the ceiling when it clamps knowledge levels.
     */
    public static final int MAX_LEVEL = 5;

    private final ResourceLocation id;
    private final ResourceLocation morphId;
    private final MorphAbilitySlot slot;
    private final String titleKey;
    private final String descriptionKey;
    private final String statPreviewKey;
    private final String previewFolder;
    /**
     * The overrides are optional; null means the matching key is used instead.
     */
    private final Component titleOverride;
    private final Component descriptionOverride;
    private final Component statPreviewOverride;

    public MorphAbilityDefinition(
            ResourceLocation id,
            ResourceLocation morphId,
            MorphAbilitySlot slot,
            String titleKey,
            String descriptionKey,
            String statPreviewKey,
            String previewFolder
    ) {
        // Leaves all three overrides null, so title, description and statPreview always come from
        // the keys.
        this(id, morphId, slot, titleKey, descriptionKey, statPreviewKey, previewFolder, null, null, null);
    }

    public MorphAbilityDefinition(
            ResourceLocation id,
            ResourceLocation morphId,
            MorphAbilitySlot slot,
            String titleKey,
            String descriptionKey,
            String statPreviewKey,
            String previewFolder,
            Component titleOverride,
            Component descriptionOverride,
            Component statPreviewOverride
    ) {
        this.id = id;
        this.morphId = morphId;
        this.slot = slot;
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
        this.statPreviewKey = statPreviewKey;
        this.previewFolder = previewFolder;
        this.titleOverride = titleOverride;
        this.descriptionOverride = descriptionOverride;
        this.statPreviewOverride = statPreviewOverride;
    }

    public ResourceLocation id() { return id; }
    public ResourceLocation morphId() { return morphId; }
    public MorphAbilitySlot slot() { return slot; }
    public String titleKey() { return titleKey; }
    public String descriptionKey() { return descriptionKey; }
    public String statPreviewKey() { return statPreviewKey; }
    public String previewFolder() { return previewFolder; }

    public Component title() {
        return titleOverride != null ? titleOverride : Component.m_237115_(titleKey);
    }

    public Component description() {
        return descriptionOverride != null ? descriptionOverride : Component.m_237115_(descriptionKey);
    }

    /**
     * An override is returned as is and ignores level. Otherwise statPreviewKey gets level and
     * MAX_LEVEL as its two arguments, so level 3 gives (3, 5). level is not clamped here, so
     * callers should pass a value already run through levelForSlot.
     */
    public Component statPreview(int level) {
        if (statPreviewOverride != null) return statPreviewOverride;
        return Component.m_237110_(statPreviewKey, level, MAX_LEVEL);
    }
}

package dev.lantadex.combat;

import net.minecraft.resources.ResourceLocation;

/**
 * The natural attack a morph without a seeded slot 1 gets. There is one generic melee type.
 */
public final class NaturalAttackManager {
    private NaturalAttackManager() {}

    public static NaturalAttackConfig getConfig(ResourceLocation morphId, float scale) {
        return new NaturalAttackConfig(NaturalAttackType.MELEE, scale);
    }

    public enum NaturalAttackType {
        MELEE("melee");

        private final String id;

        NaturalAttackType(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }
    }

    public record NaturalAttackConfig(NaturalAttackType type, float scale) {
    }
}

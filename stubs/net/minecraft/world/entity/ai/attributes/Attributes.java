// Stand-in for Minecraft 1.20.1's Attributes: the ones the mod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute(20.0);

    private Attributes() {}
}

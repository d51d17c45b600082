// Stand-in for Minecraft 1.20.1's SoundEvents: the events the mod plays. Each is named here by its field,
// since only the game's sound table knows what it is.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11668_ = of("f_11668_");
    public static final SoundEvent f_11687_ = of("f_11687_");
    public static final SoundEvent f_11705_ = of("f_11705_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_11923_ = of("f_11923_");
    public static final SoundEvent f_12001_ = of("f_12001_");
    public static final SoundEvent f_12057_ = of("f_12057_");
    public static final SoundEvent f_12317_ = of("f_12317_");
    public static final SoundEvent f_12363_ = of("f_12363_");
    public static final SoundEvent f_12417_ = of("f_12417_");
    public static final SoundEvent f_12520_ = of("f_12520_");
    public static final SoundEvent f_12558_ = of("f_12558_");
    public static final SoundEvent f_215771_ = of("f_215771_");

    private SoundEvents() {}

    private static SoundEvent of(String field) {
        return new SoundEvent(new ResourceLocation("minecraft", "sound/" + field.toLowerCase()));
    }
}

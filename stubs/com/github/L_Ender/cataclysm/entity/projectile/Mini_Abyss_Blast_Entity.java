// Stand-in for the Cataclysm mod's Mini_Abyss_Blast_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Mini_Abyss_Blast_Entity extends CataclysmProjectile {
    public final int duration;
    public final float damage;

    public Mini_Abyss_Blast_Entity(EntityType<? extends Mini_Abyss_Blast_Entity> type, Level level, LivingEntity caster,
                                   double x, double y, double z, float yaw, float pitch, int duration, float damage) {
        super(type, level, caster, x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
        this.duration = duration;
        this.damage = damage;
    }
}

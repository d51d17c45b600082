// Stand-in for the Cataclysm mod's Death_Laser_Beam_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Death_Laser_Beam_Entity extends CataclysmProjectile {
    public final int duration;
    public final float damage;
    public final float hpDamage;

    public Death_Laser_Beam_Entity(EntityType<? extends Death_Laser_Beam_Entity> type, Level level, LivingEntity caster,
                                   double x, double y, double z, float yaw, float pitch, int duration, float damage, float hpDamage) {
        super(type, level, caster, x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
        this.duration = duration;
        this.damage = damage;
        // The damage values are only stored, and this stub never hurts anything, unlike
        // Cataclysm's death laser.
        this.hpDamage = hpDamage;
    }
}

// Stand-in for the Cataclysm mod's Sandstorm_Projectile: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Sandstorm_Projectile extends CataclysmProjectile {
    public final float damage;

    public Sandstorm_Projectile(LivingEntity shooter, double dx, double dy, double dz, Level level, float damage) {
        super(Cataclysm.SANDSTORM, level, shooter);
        this.damage = damage;
        m_20334_(dx, dy, dz);
    }
}

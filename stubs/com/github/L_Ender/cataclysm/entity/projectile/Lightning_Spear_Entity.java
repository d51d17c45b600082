// Stand-in for the Cataclysm mod's Lightning_Spear_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;


public class Lightning_Spear_Entity extends CataclysmProjectile {
    public final float damage;
    public final double radius;

    public Lightning_Spear_Entity(LivingEntity shooter, Vec3 direction, Level level, float damage, double radius) {
        super(Cataclysm.LIGHTNING_SPEAR, level, shooter);
        this.damage = damage;
        this.radius = radius;
        m_20256_(direction);
    }
}

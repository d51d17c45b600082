// Stand-in for the Cataclysm mod's Wither_Missile_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;


public class Wither_Missile_Entity extends CataclysmProjectile {
    public final float damage;

    public Wither_Missile_Entity(LivingEntity shooter, Vec3 direction, Level level, float damage) {
        super(Cataclysm.WITHER_MISSILE, level, shooter);
        this.damage = damage;
        m_20256_(direction);
    }
}

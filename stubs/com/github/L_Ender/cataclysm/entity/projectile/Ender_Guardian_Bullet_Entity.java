// Stand-in for the Cataclysm mod's Ender_Guardian_Bullet_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;


public class Ender_Guardian_Bullet_Entity extends CataclysmProjectile {
    public final Vec3 direction;
    public int steps;

    public Ender_Guardian_Bullet_Entity(Level level, LivingEntity owner, Vec3 direction) {
        super(Cataclysm.ENDER_GUARDIAN_BULLET, level, owner);
        this.direction = direction;
    }

    /** Sets off from (x, y, z) along (dx, dy, dz) for the given steps. */
    public void setUp(int steps, double x, double y, double z, double dx, double dy, double dz) {
        this.steps = steps;
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
    }
}

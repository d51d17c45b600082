// Stand-in for Minecraft 1.20.1's Projectile: an entity with an owner, launched along a rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) { this.owner = owner; }

    /** getOwner */
    public Entity m_19749_() { return owner; }

    /** shootFromRotation: launches along the shooter's pitch and yaw, plus the shooter's own motion */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRot));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        m_6686_(x, y, z, speed, inaccuracy);
        Vec3 motion = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(motion.f_82479_, 0, motion.f_82481_));
    }

    /** shoot: the stand-in has no random spread, so inaccuracy is not applied */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(speed));
    }
}

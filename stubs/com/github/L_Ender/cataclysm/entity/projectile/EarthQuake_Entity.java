// Stand-in for the Cataclysm mod's EarthQuake_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class EarthQuake_Entity extends CataclysmProjectile {
    public float damage;

    public EarthQuake_Entity(Level level, LivingEntity owner) {
        super(Cataclysm.EARTHQUAKE, level, owner);
    }

    /**
     * Stored only, and this stub never hurts anything, unlike Cataclysm's earthquake.
     */
    public void setDamage(float damage) { this.damage = damage; }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        m_37251_(shooter, xRot, yRot, zRot, speed, inaccuracy);
    }
}

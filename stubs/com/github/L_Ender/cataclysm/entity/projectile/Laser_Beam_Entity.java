// Stand-in for the Cataclysm mod's Laser_Beam_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;


public class Laser_Beam_Entity extends CataclysmProjectile {
    public final float damage;

    public Laser_Beam_Entity(LivingEntity shooter, Vec3 direction, Level level, float damage) {
        super(Cataclysm.LASER_BEAM, level, shooter);
        // Stored only, and this stub never hurts anything, unlike Cataclysm's laser beam.
        this.damage = damage;
        m_20256_(direction);
    }
}

// Stand-in for the Cataclysm mod's Phantom_Halberd_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Phantom_Halberd_Entity extends CataclysmProjectile {
    public final int warmupDelay;
    public final float damage;

    public Phantom_Halberd_Entity(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity caster, float damage) {
        super(Cataclysm.PHANTOM_HALBERD, level, caster, x, y, z);
        m_146922_(yRot);
        this.warmupDelay = warmupDelay;
        this.damage = damage;
    }
}

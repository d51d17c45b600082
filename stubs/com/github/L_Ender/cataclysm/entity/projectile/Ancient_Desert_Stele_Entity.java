// Stand-in for the Cataclysm mod's Ancient_Desert_Stele_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Ancient_Desert_Stele_Entity extends CataclysmProjectile {
    public final int warmupDelay;
    public final float damage;

    public Ancient_Desert_Stele_Entity(Level level, double x, double y, double z, float yRot, int warmupDelay, float damage, LivingEntity caster) {
        super(Cataclysm.ANCIENT_DESERT_STELE, level, caster, x, y, z);
        m_146922_(yRot);
        this.warmupDelay = warmupDelay;
        this.damage = damage;
    }
}

// Stand-in for the Cataclysm mod's Void_Rune_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Void_Rune_Entity extends CataclysmProjectile {
    public final int warmupDelay;
    public final float damage;

    public Void_Rune_Entity(Level level, double x, double y, double z, float yRot, int warmupDelay, float damage, LivingEntity caster) {
        super(Cataclysm.VOID_RUNE, level, caster, x, y, z);
        m_146922_(yRot);
        this.warmupDelay = warmupDelay;
        this.damage = damage;
    }
}

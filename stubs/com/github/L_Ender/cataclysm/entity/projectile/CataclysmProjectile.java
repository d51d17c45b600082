// Stand-in base for the Cataclysm projectiles: owned by the caster and placed at its eyes or at a given spot.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CataclysmProjectile extends Projectile {
    protected CataclysmProjectile(EntityType<? extends Projectile> type, Level level, LivingEntity owner) {
        this(type, level, owner, owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
    }

    protected CataclysmProjectile(EntityType<? extends Projectile> type, Level level, LivingEntity owner, double x, double y, double z) {
        super(type, level);
        m_5602_(owner);
        m_6034_(x, y, z);
    }
}

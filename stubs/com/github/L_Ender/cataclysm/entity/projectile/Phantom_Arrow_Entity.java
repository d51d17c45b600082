// Stand-in for the Cataclysm mod's Phantom_Arrow_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Phantom_Arrow_Entity extends CataclysmProjectile {
    public Phantom_Arrow_Entity(Level level, LivingEntity owner) {
        super(Cataclysm.PHANTOM_ARROW, level, owner);
    }
}

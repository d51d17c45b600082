// Stand-in for the Cataclysm mod's Wither_Howitzer_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Wither_Howitzer_Entity extends CataclysmProjectile {
    public Wither_Howitzer_Entity(EntityType<? extends Wither_Howitzer_Entity> type, Level level, LivingEntity owner) {
        super(type, level, owner);
    }
}

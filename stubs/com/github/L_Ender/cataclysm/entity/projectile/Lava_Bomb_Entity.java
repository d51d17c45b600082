// Stand-in for the Cataclysm mod's Lava_Bomb_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Lava_Bomb_Entity extends CataclysmProjectile {
    public Lava_Bomb_Entity(EntityType<? extends Lava_Bomb_Entity> type, Level level, LivingEntity owner) {
        super(type, level, owner);
    }
}

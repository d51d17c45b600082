// Stand-in for the Cataclysm mod's Flare_Bomb_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Flare_Bomb_Entity extends CataclysmProjectile {
    public Flare_Bomb_Entity(EntityType<? extends Flare_Bomb_Entity> type, Level level, LivingEntity owner) {
        super(type, level, owner);
    }
}

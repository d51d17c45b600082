// Stand-in for the Cataclysm mod's Player_Ceraunus_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Player_Ceraunus_Entity extends CataclysmProjectile {
    public Player_Ceraunus_Entity(Level level, LivingEntity owner) {
        super(Cataclysm.PLAYER_CERAUNUS, level, owner);
    }
}

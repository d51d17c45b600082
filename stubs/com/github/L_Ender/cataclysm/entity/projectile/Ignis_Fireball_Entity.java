// Stand-in for the Cataclysm mod's Ignis_Fireball_Entity: keeps what it is given.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.Cataclysm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;


public class Ignis_Fireball_Entity extends CataclysmProjectile {
    public boolean fired;
    public int up;

    public Ignis_Fireball_Entity(Level level, LivingEntity owner) {
        super(Cataclysm.IGNIS_FIREBALL, level, owner);
    }

    /**
     * Setting fired launches nothing here, unlike Cataclysm's fireball, which then flies and
     * explodes.
     */
    public void setFired(boolean fired) { this.fired = fired; }

    public void setUp(int up) { this.up = up; }
}

// Stand-in for Minecraft 1.20.1's DamageSources: the sources the mod asks for.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** playerAttack */
    public DamageSource m_269075_(Player player) { return new DamageSource(); }

    /** sonicBoom */
    public DamageSource m_269285_(Entity entity) { return new DamageSource(); }
}

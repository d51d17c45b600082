// Stand-in for Minecraft 1.20.1's DamageSource: what the mod hands to hurt; nothing here reads its kind.
package net.minecraft.world.damagesource;

public class DamageSource {
}

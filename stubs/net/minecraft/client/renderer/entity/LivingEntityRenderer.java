// Stand-in for Minecraft 1.20.1's LivingEntityRenderer: a mixin target; the stand-in draws nothing.
package net.minecraft.client.renderer.entity;

public abstract class LivingEntityRenderer {
}

// Stand-in for Minecraft 1.20.1's PlayerRenderer: a mixin target; the stand-in draws nothing.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public abstract class PlayerRenderer extends LivingEntityRenderer {
}

/*
 * Cancels PlayerRenderer.render at its head for the player returned by m_91288_(), but only while
 * the m_92176_().m_90612_() check on the client options passes and that player has a current
 * shape. Any other player, and an unshaped one, renders normally.
 */
package dev.lantadex.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.lantadex.debug.MorphPerfDebug;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.walkers.api.PlayerShape;

/**
 * Skips rendering a shaped player in first person when that player is the
 * camera entity.
 */
@Mixin(value = PlayerRenderer.class, priority = 50)
public abstract class ForgeWalkersFirstPersonShapeCullMixin {

    @Inject(method = "render(Lnet/minecraft/client/player/AbstractClientPlayer;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At("HEAD"), cancellable = true)
    private void lantadex$skipOwnShapeInFirstPerson(AbstractClientPlayer player, float entityYaw, float partialTicks,
                                                     PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                                     CallbackInfo ci) {
        // This lookup only feeds the label and runs before every check, so a shaped camera player
        // in that view has its shape looked up twice per render.
        if (PlayerShape.getCurrentShape(player) != null) {
            MorphPerfDebug.hit("playerRender.shaped");
        }
        Minecraft mc = Minecraft.m_91087_();
        if (!mc.f_91066_.m_92176_().m_90612_()) {
            return;
        }
        // A reference comparison: only that exact entity object is skipped, not another player
        // instance with the same identity.
        if (player != mc.m_91288_()) {
            return;
        }
        if (PlayerShape.getCurrentShape(player) == null) {
            return;
        }
        MorphPerfDebug.hit("fpShapeCull");
        ci.cancel();
    }
}

/*
 * Cancels PlayerRenderer.renderHand at HEAD whenever Walkers reports a current shape for the
 * player, so neither the arm nor the sleeve is drawn. With no shape (null), the vanilla hand
 * renders as usual.
 */
package dev.lantadex.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.walkers.api.PlayerShape;

/**
 * Cancel vanilla first-person arm rendering at HEAD while the player has a morph shape.
 */
@Mixin(value = PlayerRenderer.class, priority = 2000)
public abstract class NeoForgeCancelMorphFirstPersonArmMixin {
    /**
     * require = 0 lets the mixin load without error if renderHand with this signature is not
     * found; in that case the injection is simply skipped.
     */
    @Inject(method = "renderHand", at = @At("HEAD"), cancellable = true, require = 0)
    private void lantadex$cancelMorphHand(
        PoseStack poseStack,
        MultiBufferSource buffer,
        int packedLight,
        AbstractClientPlayer player,
        ModelPart arm,
        ModelPart sleeve,
        CallbackInfo ci
    ) {
        if (PlayerShape.getCurrentShape(player) != null) {
            ci.cancel();
        }
    }
}

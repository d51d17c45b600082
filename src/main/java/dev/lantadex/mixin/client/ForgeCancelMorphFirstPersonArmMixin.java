/*
 * Stops PlayerRenderer.renderHand at its head whenever PlayerShape.getCurrentShape returns a shape
 * for the player passed in, so neither the arm nor the sleeve part is drawn; each cancel is
 * reported to MorphPerfDebug.hit under its label.
 */
package dev.lantadex.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.lantadex.debug.MorphPerfDebug;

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
 * Cancels vanilla hand rendering while the player has an active Walkers shape.
 */
@Mixin(value = PlayerRenderer.class, priority = 2000)
public abstract class ForgeCancelMorphFirstPersonArmMixin {

    @Inject(method = "renderHand", at = @At("HEAD"), cancellable = true)
    private void lantadex$cancelMorphHand(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                           AbstractClientPlayer player, ModelPart arm, ModelPart sleeve,
                                           CallbackInfo ci) {
        // A non-null shape is the only condition checked, so this applies in every camera view and
        // to every player handed to renderHand.
        if (PlayerShape.getCurrentShape(player) != null) {
            MorphPerfDebug.hit("fpArmCancel.hand");
            ci.cancel();
        }
    }
}

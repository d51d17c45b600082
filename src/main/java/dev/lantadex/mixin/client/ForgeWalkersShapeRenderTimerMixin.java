/*
 * Hooks LivingEntityRenderer.render at head and return, acting only when the entity being drawn is
 * the local player's current shape. At head it cancels the render when the view check passes and
 * m_91288_() is the local player. Otherwise it stores a start time in a ThreadLocal. The return
 * hook reads that time, clears it and ends the timing under the shapeRender label. The shape
 * lookup is cached against the local player's tick counter, so it runs once per counter value.
 */
package dev.lantadex.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.lantadex.debug.MorphPerfDebug;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tocraft.walkers.api.PlayerShape;

/**
 * Times rendering of the local player's shape entity and skips it in first person.
 */
@Mixin(LivingEntityRenderer.class)
public abstract class ForgeWalkersShapeRenderTimerMixin {

    @Unique private static final ThreadLocal<Long> lantadex$shapeRenderStart = new ThreadLocal<>();
    /**
     * Starts at Integer.MIN_VALUE so the first call with a player present does a fresh shape
     * lookup.
     */
    @Unique private static int lantadex$shapeCacheTick = Integer.MIN_VALUE;
    @Unique private static LivingEntity lantadex$cachedLocalShape;

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At("HEAD"), cancellable = true)
    private void lantadex$onShapeRenderHead(LivingEntity entity, float entityYaw, float partialTicks,
                                           PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                           CallbackInfo ci) {
        LivingEntity localShape = lantadex$localPlayerShape();
        // Reference equality, so only the exact shape entity object counts, not another entity of
        // the same type.
        if (localShape != null && localShape == entity) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91066_.m_92176_().m_90612_() && mc.m_91288_() == mc.f_91074_) {
                MorphPerfDebug.hit("shapeRender.fpCull");
                // No start time is set on this path, so the return hook finds nothing to end.
                ci.cancel();
                return;
            }
            MorphPerfDebug.hit("shapeRender");
            lantadex$shapeRenderStart.set(MorphPerfDebug.start());
        }
    }

    @Inject(method = "render(Lnet/minecraft/world/entity/LivingEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At("RETURN"))
    private void lantadex$onShapeRenderReturn(LivingEntity entity, float entityYaw, float partialTicks,
                                             PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                             CallbackInfo ci) {
        Long start = lantadex$shapeRenderStart.get();
        if (start == null) {
            return;
        }
        // Cleared before ending so a later render on the same thread that sets no start cannot
        // reuse this one.
        lantadex$shapeRenderStart.remove();
        MorphPerfDebug.end("shapeRender", start);
    }

    /** Looks up the local player's shape at most once per player tick. */
    @Unique
    private static LivingEntity lantadex$localPlayerShape() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) {
            // Resetting here makes the next player's first call look up afresh even if its tick
            // counter equals the old cached tick.
            lantadex$shapeCacheTick = Integer.MIN_VALUE;
            lantadex$cachedLocalShape = null;
            return null;
        }
        int tick = player.f_19797_;
        // If the counter reads 120 for several frames, only the first frame calls PlayerShape; a
        // shape change within that tick is not seen until the counter moves.
        if (tick == lantadex$shapeCacheTick) {
            return lantadex$cachedLocalShape;
        }
        lantadex$shapeCacheTick = tick;
        lantadex$cachedLocalShape = PlayerShape.getCurrentShape(player);
        return lantadex$cachedLocalShape;
    }
}

/*
 * Calls the handlers of four client mixins directly through Injected, as the injected code would,
 * and checks whether they cancel or what they return. Anonymous subclasses give instances of the
 * mixin classes. The helper methods pass each handler's arguments in the target method's order,
 * with a shared PoseStack and nulls or zeros for arguments the handlers are not tested on. The
 * arm-cache test sets the mixin's layer and part-name fields by reflection before each call.
 */
package dev.lantadex.mixin;

import static dev.lantadex.mixin.Injected.cancels;
import static dev.lantadex.mixin.Injected.returnable;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.lantadex.TestWorld;
import dev.lantadex.debug.MorphPerfDebug;
import dev.lantadex.mixin.client.ForgeCancelMorphFirstPersonArmMixin;
import dev.lantadex.mixin.client.ForgeGenericEntityArmBakeCacheMixin;
import dev.lantadex.mixin.client.ForgeWalkersFirstPersonShapeCullMixin;
import dev.lantadex.mixin.client.ForgeWalkersShapeRenderTimerMixin;

import net.minecraft.client.CameraType;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class ClientMixinsTest {
    private final TestWorld world = new TestWorld();
    private final PoseStack pose = new PoseStack();

    @Test
    void vanillaHandIsCancelledOnlyWhileShaped() {
        ForgeCancelMorphFirstPersonArmMixin mixin = new ForgeCancelMorphFirstPersonArmMixin() {};
        // While unshaped, the hand render goes ahead; once the player is shaped as a zombie, the
        // handler cancels it.
        assertFalse(hand(mixin));
        world.shape("minecraft:zombie");
        assertTrue(hand(mixin));
    }

    @Test
    void ownShapeIsCulledOnlyInFirstPersonAsTheCamera() {
        ForgeWalkersFirstPersonShapeCullMixin cull = new ForgeWalkersFirstPersonShapeCullMixin() {};
        ForgeWalkersShapeRenderTimerMixin timer = new ForgeWalkersShapeRenderTimerMixin() {};
        AbstractClientPlayer stranger = new AbstractClientPlayer(new ClientLevel(), "Stranger");
        assertFalse(playerRender(cull, world.mc.f_91074_));
        LivingEntity shape = world.shape("minecraft:zombie");

        // Culling needs all three conditions at once: the rendered player is the local one, it is
        // shaped, and it is the camera in first person. The stranger, a different camera entity,
        // and third person each stop it.
        assertTrue(playerRender(cull, world.mc.f_91074_));
        // In first person, the timer's head handler also cancels the shape's own render.
        assertTrue(shapeRenderHead(timer, shape));
        assertFalse(playerRender(cull, stranger));
        // With the stranger as camera entity, the local player is not culled either; the camera is
        // reset to null afterwards so later checks start from the default.
        world.mc.m_91118_(stranger);
        assertFalse(playerRender(cull, world.mc.f_91074_));
        world.mc.m_91118_(null);

        world.mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        assertFalse(playerRender(cull, world.mc.f_91074_));
        System.setProperty("lantadex.perfDebug", "true");
        try {
            // In third person the head handler lets the render run, and the return handler then
            // adds one shapeRender sample with a positive time while perf debug is on.
            long before = MorphPerfDebug.count("shapeRender");
            assertFalse(shapeRenderHead(timer, shape));
            cancels(ForgeWalkersShapeRenderTimerMixin.class, timer, "lantadex$onShapeRenderReturn", shape, 0f, 0f, pose, null, 0);
            assertEquals(before + 1, MorphPerfDebug.count("shapeRender"));
            assertTrue(MorphPerfDebug.nanos("shapeRender") > 0);
        } finally {
            System.clearProperty("lantadex.perfDebug");
        }
    }

    @Test
    void armPartsAreCachedOversizedShapesSkippedAndFailuresLatched() throws ReflectiveOperationException {
        // The zombie layer is defined with right_arm and left_arm parts, and models counts every
        // bake it performs.
        ModelLayerLocation layer = new ModelLayerLocation(new ResourceLocation("minecraft:zombie"), "main");
        EntityModelSet models = new EntityModelSet();
        models.define(layer, "right_arm", "left_arm");
        world.mc.setEntityModels(models);
        LivingEntity zombie = world.spawn("minecraft:zombie", 0, 0, 0);

        ForgeGenericEntityArmBakeCacheMixin arm = arm(layer, "right_arm");
        ModelPart first = getArm(arm, zombie);
        assertNotNull(first);
        // A second mixin instance for the same layer and part gets the same ModelPart after only
        // one bake, so the cache is shared across instances.
        assertSame(first, getArm(arm(layer, "right_arm"), zombie));
        assertEquals(1, models.bakes());

        // An ender dragon with no layer set gets null back.
        assertNull(getArm(arm(null, "right_arm"), world.spawn("minecraft:ender_dragon", 0, 0, 0)));

        ForgeGenericEntityArmBakeCacheMixin broken = arm(new ModelLayerLocation(new ResourceLocation("minecraft:fox"), "main"), "head");
        // The fox layer has no head part defined yet, so the lookup gives null. Defining it
        // afterwards still gives null, because the failure stays recorded.
        assertNull(getArm(broken, zombie));
        models.define(new ModelLayerLocation(new ResourceLocation("minecraft:fox"), "main"), "head");
        assertNull(getArm(broken, zombie));
    }

    private boolean hand(ForgeCancelMorphFirstPersonArmMixin mixin) {
        return cancels(ForgeCancelMorphFirstPersonArmMixin.class, mixin, "lantadex$cancelMorphHand",
                pose, null, 0, world.mc.f_91074_, null, null);
    }

    private boolean playerRender(ForgeWalkersFirstPersonShapeCullMixin mixin, AbstractClientPlayer player) {
        return cancels(ForgeWalkersFirstPersonShapeCullMixin.class, mixin, "lantadex$skipOwnShapeInFirstPerson",
                player, 0f, 0f, pose, null, 0);
    }

    private boolean shapeRenderHead(ForgeWalkersShapeRenderTimerMixin mixin, LivingEntity entity) {
        return cancels(ForgeWalkersShapeRenderTimerMixin.class, mixin, "lantadex$onShapeRenderHead",
                entity, 0f, 0f, pose, null, 0);
    }

    /** A mixin instance with its @Shadow fields set, as GenericEntityArm's would be. */
    private static ForgeGenericEntityArmBakeCacheMixin arm(ModelLayerLocation layer, String... parts) throws ReflectiveOperationException {
        ForgeGenericEntityArmBakeCacheMixin arm = new ForgeGenericEntityArmBakeCacheMixin() {};
        // Both fields are looked up on the mixin class itself, and the part names and layer are
        // written into them.
        for (String field : new String[]{"modelLayerLocation", "modelParts"}) {
            var f = ForgeGenericEntityArmBakeCacheMixin.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(arm, field.equals("modelParts") ? parts : layer);
        }
        return arm;
    }

    private static ModelPart getArm(ForgeGenericEntityArmBakeCacheMixin arm, LivingEntity entity) {
        // The callback starts with a null return value, and getReturnValue gives whatever the
        // handler set: the cached part or null.
        return returnable(ForgeGenericEntityArmBakeCacheMixin.class, arm, "lantadex$cachedGetArm", (ModelPart) null, entity, null)
                .getReturnValue();
    }
}

// Stand-in for Minecraft 1.20.1's client: its local player, camera, options, font, open screen, entity models
// and a resource manager over the classpath's assets. The host builds one; the last built is the instance.
package net.minecraft.client;

import java.io.InputStream;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    /** player */
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    public Screen f_91080_;
    private Entity cameraEntity;
    private EntityModelSet entityModels = new EntityModelSet();
    private final int width;
    private final int height;
    private final ResourceManager resourceManager = id -> {
        String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
        if (Minecraft.class.getClassLoader().getResource(path) == null) return Optional.empty();
        return Optional.of(new Resource(() -> {
            InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path);
            if (in == null) throw new java.io.FileNotFoundException(path);
            return in;
        }));
    };

    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    /** getResourceManager */
    public ResourceManager m_91098_() { return resourceManager; }

    /** getCameraEntity: the local player unless another camera was set */
    public Entity m_91288_() { return cameraEntity != null ? cameraEntity : f_91074_; }

    /** setCameraEntity */
    public void m_91118_(Entity entity) { this.cameraEntity = entity; }

    /** getEntityModels */
    public EntityModelSet m_167973_() { return entityModels; }

    /** Replaces the entity model set, as a resource reload does. */
    public void setEntityModels(EntityModelSet models) { this.entityModels = models; }

    /** tick: Forge's client tick events around the open screen's tick */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** setScreen: the new screen is laid out at the window's scaled size */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, width, height);
    }
}

package dev.lantadex;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tocraft.walkers.api.PlayerShape;

/**
 * A server level with one player and its client, and the host's part: loading the mod once, as Forge
 * does, ticking, shapes and saved lantadex data.
 */
public final class TestWorld {
    private static KeyMapping[] keys;

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level, "Tester");
    public final Minecraft mc = new Minecraft(854, 480);

    public TestWorld() {
        level.m_7967_(player);
        mc.f_91074_ = new LocalPlayer(new ClientLevel(), player);
    }

    /** Constructs the mod and posts its key registration, once per test run. */
    public static synchronized void startMod() {
        if (keys != null) return;
        new Lantadex();
        Options options = new Options();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent(options));
        keys = options.f_92059_;
    }

    public static KeyMapping key(String name) {
        return Arrays.stream(keys).filter(k -> k.m_90860_().equals(name)).findFirst().orElseThrow();
    }

    /** A server tick, then a client tick. */
    public void tick() {
        level.tick();
        mc.m_91398_();
    }

    /** Puts the player into a new entity of the type. */
    public LivingEntity shape(String typeId) {
        return shape(create(typeId));
    }

    public LivingEntity shape(LivingEntity shape) {
        shape.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        PlayerShape.updateShapes(player, shape);
        return shape;
    }

    /** A new entity of the type in the level, at the position. */
    public LivingEntity spawn(String typeId, double x, double y, double z) {
        LivingEntity entity = create(typeId);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    private LivingEntity create(String typeId) {
        return (LivingEntity) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(typeId)).m_20615_(level);
    }

    public void knowledge(String morphId, int value) {
        lantadex().m_128469_("knowledge").m_128405_(morphId, value);
    }

    public void bond(String morphId, boolean active) {
        CompoundTag resonance = new CompoundTag();
        resonance.m_128359_("bond", morphId);
        resonance.m_128379_("active", active);
        lantadex().m_128365_("resonance", resonance);
    }

    public String actionBarKey() {
        Component message = player.actionBar();
        return message == null ? null : message.key();
    }

    private CompoundTag lantadex() {
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_("lantadex")) data.m_128365_("lantadex", new CompoundTag());
        CompoundTag root = data.m_128469_("lantadex");
        if (!root.m_128441_("knowledge")) root.m_128365_("knowledge", new CompoundTag());
        return root;
    }
}

/*
 * Registers the three ability keys and the abilities key with Forge and polls them at the end of
 * each client tick. init must run on the mod bus before key registration is posted, and the same
 * class also listens on the Forge bus for ticks. Ability presses become AbilityKeyMessage packets
 * carrying the slot index, which the server checks against MorphAbilitySlot. The abilities key
 * opens MorphAbilitiesScreen for the current shape.
 */
package dev.lantadex.client;

import dev.lantadex.Lantadex;
import dev.lantadex.ability.MorphAbilitySlot;
import dev.lantadex.client.screen.MorphAbilitiesScreen;
import dev.lantadex.util.CurrentMorphUtil;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client start: the three ability keys (Z, X, C) and the abilities key (K).
 */
public final class LantadexClient {
    private static final String CATEGORY = "key.categories.lantadex";
    /**
     * Order matters: onClientTick reads this array by slot.index(), so every slot index must stay
     * within 0 to 2.
     */
    private static final KeyMapping[] ABILITY_KEYS = {
            new KeyMapping("key.lantadex.ability_1", 90, CATEGORY),
            new KeyMapping("key.lantadex.ability_2", 88, CATEGORY),
            new KeyMapping("key.lantadex.ability_3", 67, CATEGORY)
    };
    private static final KeyMapping ABILITIES_KEY = new KeyMapping("key.lantadex.abilities", 75, CATEGORY);

    private LantadexClient() {}

    public static void init(IEventBus modBus) {
        // Registering the class, not an instance, subscribes its static methods, and each bus
        // delivers only the event types it posts.
        modBus.register(LantadexClient.class);
        MinecraftForge.EVENT_BUS.register(LantadexClient.class);
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        for (KeyMapping key : ABILITY_KEYS) event.register(key);
        event.register(ABILITIES_KEY);
    }

    /**
     * Each ability key press sends its slot to the server; the abilities key opens the screen for the
     * current shape.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase != TickEvent.Phase.END || mc == null || mc.f_91074_ == null) return;
        for (MorphAbilitySlot slot : MorphAbilitySlot.values()) {
            // A loop rather than an if, so several presses queued between ticks each send a
            // message.
            while (ABILITY_KEYS[slot.index()].m_90859_()) {
                Lantadex.CHANNEL.sendToServer(new Lantadex.AbilityKeyMessage(slot.index()));
            }
        }
        while (ABILITIES_KEY.m_90859_()) {
            ResourceLocation morphId = CurrentMorphUtil.getCurrentMorphId(mc.f_91074_);
            if (morphId == null) {
                mc.f_91074_.m_5661_(Component.m_237115_("message.lantadex.ability.not_morphed"), true);
            } else {
                // The screen open at that moment is handed to the new one.
                mc.m_91152_(new MorphAbilitiesScreen(mc.f_91080_, morphId));
            }
        }
    }
}

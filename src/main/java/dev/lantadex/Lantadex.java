package dev.lantadex;

import dev.lantadex.ability.MorphAbilityActions;
import dev.lantadex.ability.MorphAbilitySlot;
import dev.lantadex.client.LantadexClient;
import dev.lantadex.client.MorphLevelClientCache;
import dev.lantadex.knowledge.MorphKnowledgeManager;
import dev.lantadex.util.CurrentMorphUtil;
import dev.lantadex.util.MorphHealthSync;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's start: the network channel, the server player tick and, on the client, the keys.
 */
@Mod(Lantadex.MOD_ID)
public final class Lantadex {
    public static final String MOD_ID = "lantadex";
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    /**
     * Per player entity, on the server thread: the morph seen at the last tick and the level last sent.
     * A player who joins again is a new entity, so its client gets the level anew.
     */
    private final Map<ServerPlayer, ResourceLocation> lastMorph = new WeakHashMap<>();
    private final Map<ServerPlayer, Integer> lastSentLevel = new WeakHashMap<>();

    public Lantadex() {
        CHANNEL.registerMessage(0, AbilityKeyMessage.class, AbilityKeyMessage::encode, AbilityKeyMessage::decode,
                AbilityKeyMessage::handle);
        CHANNEL.registerMessage(1, KnowledgeLevelMessage.class, KnowledgeLevelMessage::encode,
                KnowledgeLevelMessage::decode, KnowledgeLevelMessage::handle);
        MinecraftForge.EVENT_BUS.register(this);
        // LantadexClient is only loaded on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            LantadexClient.init(FMLJavaModLoadingContext.get().getModEventBus());
        }
    }

    /**
     * On a change of shape the max health follows it, and the knowledge level of the current morph
     * goes to the client whenever it differs from the one last sent.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        ResourceLocation morphId = CurrentMorphUtil.getCurrentMorphId(player);
        if (!Objects.equals(morphId, lastMorph.put(player, morphId))) {
            MorphHealthSync.applyFromCurrentShape(player, false);
        }
        int level = morphId == null ? 0 : MorphKnowledgeManager.getLevel(player, morphId);
        Integer sent = lastSentLevel.put(player, level);
        if (sent == null || sent != level) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new KnowledgeLevelMessage(level));
        }
    }

    /**
     * Client to server: an ability key was pressed.
     */
    public record AbilityKeyMessage(int slot) {
        static void encode(AbilityKeyMessage message, FriendlyByteBuf buf) {
            buf.m_130130_(message.slot);
        }

        static AbilityKeyMessage decode(FriendlyByteBuf buf) {
            return new AbilityKeyMessage(buf.m_130242_());
        }

        static void handle(AbilityKeyMessage message, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> {
                ServerPlayer sender = context.get().getSender();
                MorphAbilitySlot[] slots = MorphAbilitySlot.values();
                if (sender != null && message.slot >= 0 && message.slot < slots.length) {
                    MorphAbilityActions.tryUse(sender, slots[message.slot]);
                }
            });
            context.get().setPacketHandled(true);
        }
    }

    /**
     * Server to client: the knowledge level of the player's current morph.
     */
    public record KnowledgeLevelMessage(int level) {
        static void encode(KnowledgeLevelMessage message, FriendlyByteBuf buf) {
            buf.m_130130_(message.level);
        }

        static KnowledgeLevelMessage decode(FriendlyByteBuf buf) {
            return new KnowledgeLevelMessage(buf.m_130242_());
        }

        static void handle(KnowledgeLevelMessage message, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> MorphLevelClientCache.set(message.level));
            context.get().setPacketHandled(true);
        }
    }
}

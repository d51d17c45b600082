// Stand-in for Forge's SimpleChannel: a message is encoded to bytes behind its discriminator, and the other
// side decodes a copy and hands it to the registered handler. The server side of sendToServer is the local
// player's connection; a message sent to a player goes to the client.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Registration<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();
    private final Map<Integer, Registration<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Registration<M> registration = new Registration<>(id, encoder, decoder, handler);
        byType.put(type, registration);
        byId.put(id, registration);
    }

    public <M> void sendToServer(M message) {
        // The handler runs before this returns, unlike Forge, which sends the message over the
        // connection for later handling.
        deliver(encode(message), Minecraft.m_91087_().f_91074_.connection());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored: the message is handled at once, with no sender, as on the client;
        // Forge sends it only to the target.
        deliver(encode(message), null);
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M message) {
        Registration<M> registration = (Registration<M>) byType.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(registration.id());
        registration.encoder().accept(message, buf);
        return buf.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private void deliver(byte[] bytes, ServerPlayer sender) {
        FriendlyByteBuf buf = FriendlyByteBuf.wrap(bytes);
        Registration<Object> registration = (Registration<Object>) byId.get((int) buf.readByte());
        Object copy = registration.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registration.handler().accept(copy, () -> context);
    }
}

// Stand-in for Forge 28 (net.minecraftforge.fml.network.simple.SimpleChannel): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network.simple;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Messages are framed as an int index followed by the encoder's bytes; handle reads the index and
 * fails with IllegalArgumentException on an unknown one, as encode does for an unregistered class,
 * matched by exact runtime class. Unlike Forge, nothing goes over a network unless a static
 * transport is set: otherwise every send loops into handle on the calling thread, with
 * loopbackSender as sender for server-bound messages and null otherwise. Version predicates are
 * tested only when acceptsClientVersion or acceptsServerVersion is called.
 */
public class SimpleChannel {
    public interface Transport {
        void send(SimpleChannel channel, NetworkDirection direction, PacketDistributor.PacketTarget target, NetworkManager manager, PacketBuffer data);
    }

    public static Transport transport;

    public static ServerPlayerEntity loopbackSender;

    private static final class Registration<MSG> {
        final int index;
        final Class<MSG> type;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        Registration(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }
    }

    private final ResourceLocation name;
    private final String protocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Registration<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public boolean acceptsClientVersion(String version) {
        return clientAcceptedVersions.test(version);
    }

    public boolean acceptsServerVersion(String version) {
        return serverAcceptedVersions.test(version);
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        Registration<MSG> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, r);
        byType.put(messageType, r);
    }

    @SuppressWarnings("unchecked")
    public <MSG> PacketBuffer encode(MSG message) {
        Registration<MSG> r = (Registration<MSG>) byType.get(message.getClass());
        if (r == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        PacketBuffer buffer = new PacketBuffer();
        buffer.writeInt(r.index);
        r.encoder.accept(message, buffer);
        return buffer;
    }

    @SuppressWarnings("unchecked")
    public <MSG> void handle(PacketBuffer buffer, NetworkEvent.Context context) {
        int index = buffer.readInt();
        Registration<MSG> r = (Registration<MSG>) byIndex.get(index);
        if (r == null) throw new IllegalArgumentException("Received unknown message index " + index + " on channel " + name);
        MSG message = r.decoder.apply(buffer);
        r.consumer.accept(message, () -> context);
    }

    private void dispatch(NetworkDirection direction, PacketDistributor.PacketTarget target, NetworkManager manager, PacketBuffer data) {
        if (transport != null) {
            transport.send(this, direction, target, manager, data);
        } else {
            handle(data, new NetworkEvent.Context(manager, direction, direction == NetworkDirection.PLAY_TO_SERVER ? loopbackSender : null));
        }
    }

    public <MSG> void sendToServer(MSG message) {
        dispatch(NetworkDirection.PLAY_TO_SERVER, PacketDistributor.SERVER.noArg(), null, encode(message));
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        dispatch(target.getDirection(), target, null, encode(message));
    }

    public <MSG> void sendTo(MSG message, NetworkManager manager, NetworkDirection direction) {
        dispatch(direction, null, manager, encode(message));
    }

    public <MSG> void reply(MSG message, NetworkEvent.Context context) {
        dispatch(context.getDirection().reply(), null, context.getNetworkManager(), encode(message));
    }
}

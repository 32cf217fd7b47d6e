// Stand-in for Forge 28 (net.minecraftforge.fml.network.NetworkHooks): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Unlike Forge, openGui sends no packet and sets no open container; it records the menu in
 * OPEN_CONTAINERS and calls openContainerHandler, and a null menu records nothing. Window ids come
 * from one counter shared by all players: 100 is followed by 1.
 */
public class NetworkHooks {
    public static final class OpenContainer {
        public final ServerPlayerEntity player;
        public final int windowId;
        public final Container container;
        public final ITextComponent title;
        public final PacketBuffer extraData;

        OpenContainer(ServerPlayerEntity player, int windowId, Container container, ITextComponent title, PacketBuffer extraData) {
            this.player = player;
            this.windowId = windowId;
            this.container = container;
            this.title = title;
            this.extraData = extraData;
        }
    }

    @SuppressWarnings("rawtypes")
    public static final class SpawnEntityPacket implements IPacket {
        public final FMLPlayMessages.SpawnEntity message;

        SpawnEntityPacket(FMLPlayMessages.SpawnEntity message) {
            this.message = message;
        }
    }

    public static final Map<ServerPlayerEntity, OpenContainer> OPEN_CONTAINERS = new WeakHashMap<>();
    public static Consumer<OpenContainer> openContainerHandler;
    private static int nextWindowId;

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier) {
        openGui(player, containerSupplier, buf -> {
        });
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
        openGui(player, containerSupplier, buf -> buf.writeBlockPos(pos));
    }

    public static synchronized void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        if (player.field_70170_p != null && player.field_70170_p.field_72995_K) return;
        nextWindowId = nextWindowId % 100 + 1;
        PacketBuffer extraData = new PacketBuffer();
        extraDataWriter.accept(extraData);
        Container c = containerSupplier.createMenu(nextWindowId, player.field_71071_by, player);
        if (c == null) return;
        OpenContainer opened = new OpenContainer(player, nextWindowId, c, containerSupplier.func_145748_c_(), extraData);
        OPEN_CONTAINERS.put(player, opened);
        if (openContainerHandler != null) openContainerHandler.accept(opened);
    }

    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntityPacket(new FMLPlayMessages.SpawnEntity(entity));
    }
}

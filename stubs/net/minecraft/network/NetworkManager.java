// Stand-in for Minecraft 1.14.4 (net.minecraft.network.NetworkManager): a plain replacement holding only what the mod calls.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private final List<IPacket<?>> sentPackets = new ArrayList<>();
    private boolean open = true;

    public void func_179290_a(IPacket<?> packet) { if (open) sentPackets.add(packet); }
    public void sendPacket(IPacket<?> packet) { func_179290_a(packet); }
    public boolean func_150724_d() { return open; }
    /** The packets sent since the last call, in order, as the other side reads them. */
    public List<IPacket<?>> takeSent() { List<IPacket<?>> sent = new ArrayList<>(sentPackets); sentPackets.clear(); return sent; }
}

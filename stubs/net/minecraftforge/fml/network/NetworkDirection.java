// Stand-in for Forge 28 (net.minecraftforge.fml.network.NetworkDirection): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT, LOGIN_TO_SERVER, LOGIN_TO_CLIENT;

    public NetworkDirection reply() {
        switch (this) {
            case PLAY_TO_SERVER: return PLAY_TO_CLIENT;
            case PLAY_TO_CLIENT: return PLAY_TO_SERVER;
            case LOGIN_TO_SERVER: return LOGIN_TO_CLIENT;
            default: return LOGIN_TO_SERVER;
        }
    }
}

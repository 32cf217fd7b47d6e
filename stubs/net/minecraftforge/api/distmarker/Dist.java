// Stand-in for Forge 28 (net.minecraftforge.api.distmarker.Dist): a plain replacement holding only what the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

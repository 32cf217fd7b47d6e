// Stand-in for Forge 28 (net.minecraftforge.fml.network.simple.SimpleChannel): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.network.simple;

public class SimpleChannel {
}

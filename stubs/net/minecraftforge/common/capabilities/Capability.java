// Stand-in for Forge 28 (net.minecraftforge.common.capabilities.Capability): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

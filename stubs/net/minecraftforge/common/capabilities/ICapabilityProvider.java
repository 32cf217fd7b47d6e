// Stand-in for Forge 28 (net.minecraftforge.common.capabilities.ICapabilityProvider): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}

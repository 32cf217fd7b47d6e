// Stand-in for Forge 28 (net.minecraftforge.client.event.ParticleFactoryRegisterEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

public class ParticleFactoryRegisterEvent extends net.minecraftforge.eventbus.api.Event {
    public ParticleFactoryRegisterEvent() {}
}

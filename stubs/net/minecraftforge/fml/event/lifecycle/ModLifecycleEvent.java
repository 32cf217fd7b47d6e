// Stand-in for Forge 28 (net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class ModLifecycleEvent extends net.minecraftforge.eventbus.api.Event {
    public ModLifecycleEvent() {
    }
}

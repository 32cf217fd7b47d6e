// Stand-in for Forge 28 (net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ModLifecycleEvent {
    public FMLClientSetupEvent() {
    }
}

// Stand-in for Forge 28 (net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ModLifecycleEvent {
    public FMLCommonSetupEvent() {
    }
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.inventory.container.INamedContainerProvider): a plain replacement holding only what the mod calls.
package net.minecraft.inventory.container;

public interface INamedContainerProvider extends IContainerProvider {
    net.minecraft.util.text.ITextComponent func_145748_c_();
    default net.minecraft.util.text.ITextComponent getDisplayName() { return func_145748_c_(); }
}

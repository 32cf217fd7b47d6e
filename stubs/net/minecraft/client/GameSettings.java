// Stand-in for Minecraft 1.14.4 (net.minecraft.client.GameSettings): a plain replacement holding only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", 341, "key.categories.movement");
    public int field_74320_O;
    public boolean field_74319_N;
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.client.settings.KeyBinding): a plain replacement holding only what the mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final String keyDescription;
    private final String keyCategory;
    private final InputMappings.Input keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCategory = category;
        this.keyCode = InputMappings.Type.KEYSYM.func_197944_a(keyCode);
        ALL.add(this);
    }

    public static void func_197981_a(InputMappings.Input key) {
        for (KeyBinding kb : ALL) if (kb.keyCode.equals(key)) kb.pressTime++;
    }
    public static void func_197980_a(InputMappings.Input key, boolean held) {
        for (KeyBinding kb : ALL) if (kb.keyCode.equals(key)) kb.setPressed(held);
    }
    public static void func_74506_a() { for (KeyBinding kb : ALL) { kb.pressed = false; kb.pressTime = 0; } }

    /**
     * Returns the held flag alone here, whereas Forge's version also requires the binding's
     * conflict context and modifier to be active.
     */
    public boolean func_151470_d() { return pressed; }
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
    public boolean isPressed() { return func_151468_f(); }
    public void setPressed(boolean value) { this.pressed = value; }
    public String func_151464_g() { return keyDescription; }
    public String func_151466_e() { return keyCategory; }
    public InputMappings.Input getKey() { return keyCode; }
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.client.util.InputMappings): a plain replacement holding only what the mod calls.
package net.minecraft.client.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class InputMappings {
    private static final Set<Integer> HELD_KEYS = new HashSet<>();
    /**
     * Ignores the window handle and reads the set that setKeyHeld fills, unlike Minecraft, which
     * asks GLFW for the key's state.
     */
    public static boolean func_216506_a(long windowHandle, int key) { return HELD_KEYS.contains(key); }
    public static void setKeyHeld(int key, boolean held) { if (held) HELD_KEYS.add(key); else HELD_KEYS.remove(key); }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;
        private final Map<Integer, Input> inputs = new HashMap<>();
        public synchronized Input func_197944_a(int keyCode) { return inputs.computeIfAbsent(keyCode, k -> new Input(this, k)); }
    }

    public static final class Input {
        private final Type type;
        private final int keyCode;
        private Input(Type type, int keyCode) { this.type = type; this.keyCode = keyCode; }
        public Type func_197938_b() { return type; }
        public int func_197937_c() { return keyCode; }
        public boolean equals(Object o) { return o instanceof Input && ((Input) o).type == type && ((Input) o).keyCode == keyCode; }
        public int hashCode() { return Objects.hash(type, keyCode); }
    }
}

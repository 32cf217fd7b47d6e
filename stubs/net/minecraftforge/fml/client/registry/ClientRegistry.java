// Stand-in for Forge 28 (net.minecraftforge.fml.client.registry.ClientRegistry): a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();
    public static synchronized void registerKeyBinding(KeyBinding key) { KEY_BINDINGS.add(key); }
    public static List<KeyBinding> getKeyBindings() { return Collections.unmodifiableList(KEY_BINDINGS); }
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.attributes.AbstractAttributeMap): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registering a name twice silently replaces the old instance here, while Minecraft throws
 * IllegalArgumentException.
 */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributes = new LinkedHashMap<>();

    public IAttributeInstance func_111151_a(IAttribute attribute) { return attributes.get(attribute.func_111108_a()); }
    public IAttributeInstance func_111152_a(String name) { return attributes.get(name); }
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributes.put(attribute.func_111108_a(), instance);
        return instance;
    }
    public Collection<IAttributeInstance> func_111146_a() { return attributes.values(); }
}

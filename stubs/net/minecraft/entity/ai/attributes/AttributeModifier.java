// Stand-in for Minecraft 1.14.4 (net.minecraft.entity.ai.attributes.AttributeModifier): a plain replacement holding only what the mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;
    private boolean saved = true;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }

    public UUID func_111167_a() { return id; }
    public String func_111166_b() { return name; }
    public Operation func_220375_c() { return operation; }
    public double func_111164_d() { return amount; }
    public boolean func_111165_e() { return saved; }
    public AttributeModifier func_111168_a(boolean saved) { this.saved = saved; return this; }

    @Override public boolean equals(Object o) { return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id); }
    @Override public int hashCode() { return id.hashCode(); }
}

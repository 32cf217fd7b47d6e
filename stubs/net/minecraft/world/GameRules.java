// Stand-in for Minecraft 1.14.4 (net.minecraft.world.GameRules): a plain replacement holding only what the mod calls.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223598_a = new RuleKey<>("doFireTick", true);
    public static final RuleKey<BooleanValue> DO_FIRE_TICK = field_223598_a;
    public static final RuleKey<BooleanValue> field_223599_b = new RuleKey<>("mobGriefing", true);
    public static final RuleKey<BooleanValue> MOB_GRIEFING = field_223599_b;
    public static final RuleKey<BooleanValue> field_223600_c = new RuleKey<>("keepInventory", false);
    public static final RuleKey<BooleanValue> KEEP_INVENTORY = field_223600_c;
    public static final RuleKey<BooleanValue> field_223606_i = new RuleKey<>("naturalRegeneration", true);
    public static final RuleKey<BooleanValue> NATURAL_REGENERATION = field_223606_i;
    private final Map<RuleKey<?>, RuleValue<?>> rules = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T extends RuleValue<T>> T func_223585_a(RuleKey<T> key) { return (T) rules.computeIfAbsent(key, k -> k.create()); }
    public <T extends RuleValue<T>> T get(RuleKey<T> key) { return func_223585_a(key); }
    public boolean func_223586_b(RuleKey<BooleanValue> key) { return func_223585_a(key).func_223572_a(); }
    public boolean getBoolean(RuleKey<BooleanValue> key) { return func_223586_b(key); }

    public static final class RuleKey<T extends RuleValue<T>> {
        private final String name;
        private final boolean defaultValue;
        RuleKey(String name, boolean defaultValue) { this.name = name; this.defaultValue = defaultValue; }
        @SuppressWarnings("unchecked")
        RuleValue<?> create() { return new BooleanValue(defaultValue); }
        public String func_223576_a() { return name; }
        public String getName() { return name; }
        @Override public String toString() { return name; }
    }
    public abstract static class RuleValue<T extends RuleValue<T>> {
        public abstract String func_223552_b();
    }
    public static class BooleanValue extends RuleValue<BooleanValue> {
        private boolean value;
        public BooleanValue(boolean value) { this.value = value; }
        public boolean func_223572_a() { return value; }
        public boolean get() { return value; }
        /**
         * The server argument is ignored; Minecraft's version also runs the rule's change callback
         * with it.
         */
        public void func_223570_a(boolean value, MinecraftServer server) { this.value = value; }
        public void set(boolean value, MinecraftServer server) { func_223570_a(value, server); }
        public String func_223552_b() { return Boolean.toString(value); }
    }
}

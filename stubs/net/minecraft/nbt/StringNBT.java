// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.StringNBT): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String data;
    public StringNBT(String data) { this.data = java.util.Objects.requireNonNull(data); }
    public StringNBT() { this(""); }
    public void func_74734_a(java.io.DataOutput out) throws java.io.IOException { out.writeUTF(data); }
    public byte func_74732_a() { return 8; }
    public StringNBT func_74737_b() { return new StringNBT(data); }
    public String func_150285_a_() { return data; }
    public static String func_197654_a(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) { if (c == '\\' || c == '"') b.append('\\'); b.append(c); }
        return b.append('"').toString();
    }
    @Override public String toString() { return func_197654_a(data); }
    @Override public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).data.equals(data); }
    @Override public int hashCode() { return data.hashCode(); }
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.client.resources.I18n): a plain replacement holding only what the mod calls.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String translateKey, Object... parameters) {
        try {
            return String.format(translateKey, parameters);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + translateKey;
        }
    }
}

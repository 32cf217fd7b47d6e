// Stand-in for Minecraft 1.14.4 (net.minecraft.util.ActionResultType): a plain replacement holding only what the mod calls.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, PASS, FAIL;
}

// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.blaze3d.platform.GlStateManager): a plain replacement holding only what the mod calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
}

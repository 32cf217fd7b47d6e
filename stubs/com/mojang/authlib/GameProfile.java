// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.authlib.GameProfile): a plain replacement holding only what the mod calls.
package com.mojang.authlib;

public class GameProfile {
}

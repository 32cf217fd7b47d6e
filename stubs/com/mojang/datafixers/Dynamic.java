// Stand-in for Mojang's libraries for Minecraft 1.14.4 (com.mojang.datafixers.Dynamic): a plain replacement holding only what the mod calls.
package com.mojang.datafixers;

public class Dynamic<T> {
}

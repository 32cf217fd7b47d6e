// Stand-in for Minecraft 1.14.4's launcher (net.minecraft.client.main.Main): starts a single-player game with the mods on the
// class path, prints what they registered and reads commands from standard input as the server console does.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class Main {
    public static void main(String[] args) throws Exception {
        SinglePlayer game = SinglePlayer.start();
        for (IForgeRegistry<?> registry : java.util.Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES,
                ForgeRegistries.CONTAINERS, ForgeRegistries.ENTITIES, ForgeRegistries.FEATURES, ForgeRegistries.PARTICLE_TYPES)) {
            long own = registry.getKeys().stream().filter(k -> !k.func_110624_b().equals("minecraft")).count();
            System.out.println(registry.getRegistryName() + ": " + own + " registered by mods, " + registry.getKeys().size() + " in all");
        }
        System.out.println("Type a command (without /) and press Enter; end of input stops the game.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            for (String out : game.console(line)) System.out.println(out);
        }
        game.stop();
    }
}

// Stand-in for Minecraft 1.14.4 (net.minecraft.command.arguments.EntitySelector): a plain replacement holding only what the mod calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;

public class EntitySelector {
    private final char kind;
    private final String username;
    private final boolean playersOnly;
    private final int limit;

    public EntitySelector(char kind, String username, boolean playersOnly, int limit) {
        this.kind = kind;
        this.username = username;
        this.playersOnly = playersOnly;
        this.limit = limit;
    }

    public int func_197346_a() { return limit; }
    public boolean func_197351_b() { return playersOnly; }
    public boolean func_197352_c() { return kind == 's'; }

    /**
     * Searches only the source's own world, inside a fixed box reaching 30,000,000 blocks sideways
     * and 10,000 up and down; Minecraft searches every loaded world unless the selector limits it.
     */
    private static <T extends Entity> List<T> all(CommandSource source, Class<T> type) {
        ServerWorld world = source.func_197023_e();
        if (world == null) return new ArrayList<>();
        return new ArrayList<>(world.func_217357_a(type, new AxisAlignedBB(-3.0E7D, -1.0E4D, -3.0E7D, 3.0E7D, 1.0E4D, 3.0E7D)));
    }

    public List<? extends Entity> func_197341_b(CommandSource source) throws CommandSyntaxException {
        List<Entity> result = new ArrayList<>();
        if (kind == 's') {
            Entity self = source.func_197022_f();
            if (self != null && (!playersOnly || self instanceof ServerPlayerEntity)) result.add(self);
            return result;
        }
        if (username != null) {
            for (ServerPlayerEntity player : all(source, ServerPlayerEntity.class)) {
                if (player.func_146103_bH().getName().equalsIgnoreCase(username)) result.add(player);
            }
            return result;
        }
        result.addAll(playersOnly ? all(source, ServerPlayerEntity.class) : all(source, Entity.class));
        Vec3d pos = source.func_197036_d();
        if (kind == 'p') result.sort(Comparator.comparingDouble(e -> e.func_70092_e(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c)));
        if (kind == 'r') java.util.Collections.shuffle(result);
        return result.size() > limit ? new ArrayList<>(result.subList(0, limit)) : result;
    }
    public List<? extends Entity> select(CommandSource source) throws CommandSyntaxException { return func_197341_b(source); }

    public Entity func_197340_a(CommandSource source) throws CommandSyntaxException {
        List<? extends Entity> list = func_197341_b(source);
        if (list.isEmpty()) throw new CommandSyntaxException("No entity was found");
        if (list.size() > 1) throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        return list.get(0);
    }

    public List<ServerPlayerEntity> func_197342_d(CommandSource source) throws CommandSyntaxException {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity e : func_197341_b(source)) if (e instanceof ServerPlayerEntity) players.add((ServerPlayerEntity) e);
        return players;
    }

    public ServerPlayerEntity func_197347_c(CommandSource source) throws CommandSyntaxException {
        List<ServerPlayerEntity> list = func_197342_d(source);
        if (list.size() != 1) throw new CommandSyntaxException(list.isEmpty() ? "No player was found" : "Only one player is allowed, but the provided selector allows more than one");
        return list.get(0);
    }
}

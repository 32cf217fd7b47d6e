// Stand-in for Minecraft 1.14.4 (net.minecraft.command.CommandSource): a plain replacement holding only what the mod calls.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final Entity entity;
    private final ServerWorld world;
    private final int permissionLevel;
    private final String name;
    private final Vec3d pos;
    private final List<ITextComponent> feedback = new ArrayList<>();
    private final List<ITextComponent> errors = new ArrayList<>();

    public CommandSource(String name, Vec3d pos, ServerWorld world, int permissionLevel, Entity entity) {
        this.name = name;
        this.pos = pos;
        this.world = world;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
    }

    public CommandSource(Entity entity, ServerWorld world, int permissionLevel) {
        this(entity == null ? "Server" : entity.func_145748_c_().getString(), entity == null ? new Vec3d(0.0D, 0.0D, 0.0D) : entity.func_213303_ch(), world, permissionLevel, entity);
    }

    public boolean func_197034_c(int level) { return permissionLevel >= level; }
    public boolean hasPermissionLevel(int level) { return func_197034_c(level); }
    public CommandSource func_197033_a(int level) { return new CommandSource(name, pos, world, level, entity); }
    public String func_197037_c() { return name; }
    public String getName() { return func_197037_c(); }
    public Vec3d func_197036_d() { return pos; }
    public Vec3d getPos() { return func_197036_d(); }
    public ServerWorld func_197023_e() { return world; }
    public ServerWorld getWorld() { return func_197023_e(); }
    public Entity func_197022_f() { return entity; }
    public Entity getEntity() { return func_197022_f(); }

    public Entity func_197027_g() throws CommandSyntaxException {
        if (entity == null) throw new CommandSyntaxException("An entity is required to run this command here");
        return entity;
    }
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (!(entity instanceof ServerPlayerEntity)) throw new CommandSyntaxException("A player is required to run this command here");
        return (ServerPlayerEntity) entity;
    }
    public ServerPlayerEntity asPlayer() throws CommandSyntaxException { return func_197035_h(); }

    /**
     * Stores the message and passes it to the entity; allowLogging is ignored here, unlike
     * Minecraft, which with it set also relays the feedback to operators.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        feedback.add(message);
        if (entity != null) entity.func_145747_a(message);
    }
    /**
     * Minecraft colours error messages red before sending them; this stub stores and passes them
     * on unstyled.
     */
    public void func_197021_a(ITextComponent message) {
        errors.add(message);
        if (entity != null) entity.func_145747_a(message);
    }
    public List<ITextComponent> getFeedback() { return feedback; }
}

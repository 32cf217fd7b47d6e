// Stand-in for Minecraft 1.14.4 (net.minecraft.command.arguments.EntityArgument): a plain replacement holding only what the mod calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<EntitySelector> {
    private final boolean single;
    private final boolean playersOnly;

    protected EntityArgument(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    public static EntityArgument func_197086_a() { return new EntityArgument(true, false); }
    public static EntityArgument entity() { return func_197086_a(); }
    public static EntityArgument func_197093_b() { return new EntityArgument(false, false); }
    public static EntityArgument entities() { return func_197093_b(); }
    public static EntityArgument func_197096_c() { return new EntityArgument(true, true); }
    public static EntityArgument player() { return func_197096_c(); }
    public static EntityArgument func_197094_d() { return new EntityArgument(false, true); }
    public static EntityArgument players() { return func_197094_d(); }

    public static Entity func_197088_a(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return context.getArgument(name, EntitySelector.class).func_197340_a(context.getSource()); }
    public static Entity getEntity(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return func_197088_a(context, name); }
    public static Collection<? extends Entity> func_197097_b(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        Collection<? extends Entity> list = context.getArgument(name, EntitySelector.class).func_197341_b(context.getSource());
        if (list.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return list;
    }
    public static Collection<? extends Entity> getEntities(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return func_197097_b(context, name); }
    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return context.getArgument(name, EntitySelector.class).func_197347_c(context.getSource()); }
    public static ServerPlayerEntity getPlayer(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return func_197089_d(context, name); }
    public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        Collection<ServerPlayerEntity> list = context.getArgument(name, EntitySelector.class).func_197342_d(context.getSource());
        if (list.isEmpty()) throw new CommandSyntaxException("No player was found");
        return list;
    }
    public static Collection<ServerPlayerEntity> getPlayers(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { return func_197090_e(context, name); }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        EntitySelector selector;
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead()) throw new CommandSyntaxException("Missing selector type");
            char kind = reader.read();
            // Only the selector letter is read here; unlike Minecraft's own parser, which also
            // accepts options in square brackets such as [limit=1] after the letter, this stub
            // leaves any such text unread in the reader.
            switch (kind) {
                case 'p': selector = new EntitySelector('p', null, true, 1); break;
                case 'r': selector = new EntitySelector('r', null, true, 1); break;
                case 'a': selector = new EntitySelector('a', null, true, Integer.MAX_VALUE); break;
                case 's': selector = new EntitySelector('s', null, false, 1); break;
                case 'e': selector = new EntitySelector('e', null, false, Integer.MAX_VALUE); break;
                default: throw new CommandSyntaxException("Unknown selector type '@" + kind + "'");
            }
        } else {
            String name = reader.readUnquotedString();
            if (name.isEmpty()) throw new CommandSyntaxException("Invalid name or UUID");
            selector = new EntitySelector('n', name, true, 1);
        }
        if (single && selector.func_197346_a() > 1) throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one");
        if (playersOnly && !selector.func_197351_b() && !selector.func_197352_c()) throw new CommandSyntaxException("Only players may be affected by this command, but the provided selector includes entities");
        return selector;
    }
}

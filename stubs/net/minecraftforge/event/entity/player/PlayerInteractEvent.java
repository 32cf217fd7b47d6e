// Stand-in for Forge 28 (net.minecraftforge.event.entity.player.PlayerInteractEvent): a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;
    private final BlockPos pos;
    private final Direction face;

    public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public Hand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return getPlayer().func_184586_b(hand);
    }

    public BlockPos getPos() {
        return pos;
    }

    public Direction getFace() {
        return face;
    }

    public World getWorld() {
        return getPlayer().field_70170_p;
    }

    /**
     * Here the base class reports itself cancelable too; in Forge only certain subclasses can be
     * canceled, these four among them.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, target.func_180425_c(), null);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
            super(player, Hand.MAIN_HAND, pos, face);
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
            super(player, hand, pos, face);
        }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(PlayerEntity player, Hand hand) {
            super(player, hand, player.func_180425_c(), null);
        }
    }
}

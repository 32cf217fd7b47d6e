/*
 * Handles two player events: left-clicking a block with a hammer spends hits and nails on
 * construction blocks in the 3x3 square around the clicked one, and right-clicking a villager that
 * has a shop opens a shop container. For construction, doConstruction filters the event, posts a
 * HammerStrikeEvent and gathers the eligible blocks nearby. It then passes them to
 * constructBlocks, which spends the hit budget one nail at a time and returns only the blocks it
 * finished. Progress and ownership are kept in each position's construction NBT, so they last
 * between strikes and reserve a block for one player's UUID.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.construction.ConstructionData
import com.teltavel.rsmc.skill.construction.getConstruction
import com.teltavel.rsmc.trading.VillagerShops
import com.teltavel.rsmc.util.InventoryUtils
import com.teltavel.rsmc.world.getOrCreateConstructionData
import net.minecraft.entity.merchant.villager.VillagerEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.NetworkHooks
import net.minecraftforge.items.wrapper.InvWrapper

/** Handles interactions between entities and things like villagers. */
object PlayerInteractHandler {

    /** Handles interactions between players and blocks. */
    @SubscribeEvent
    fun onPlayerInteract(event: LeftClickBlock) {
        doConstruction(event)
    }

    /** Opens a villager shop if there is one for the given entity. */
    @SubscribeEvent
    fun onPlayerInteract(event: EntityInteract) {
        val entity = event.target

            if (entity !is VillagerEntity) return

            // The event is cancelled for every villager before the shop lookup, so it stays
            // cancelled for villagers that have no shop as well.
            event.isCanceled = true

            // The matched shop itself is not used here; whether a shop exists only decides if the
            // GUI opens.
            VillagerShops.findMatchingShop(entity) ?: return

            if (entity.field_70170_p.field_72995_K) return

        val player = event.player
        // The villager's func_145782_y value goes into the provider, which hands it to
        // ContainerShop, and also into the buffer written with the open request.
        NetworkHooks.openGui(player as ServerPlayerEntity, ShopContainerProvider(entity.func_145782_y())
        ) { it.writeInt(entity.func_145782_y()) }
    }

    /**
     * Each helper places the loop indices (i, k) on two of the three arguments to func_177982_a
     * and puts 0 on the third; for example, offsetXY(pos, -1, 1) passes (-1, 1, 0).
     */
    private fun offsetXZ(pos: BlockPos, i: Int, k: Int) = pos.func_177982_a(i, 0, k)

    private fun offsetXY(pos: BlockPos, i: Int, k: Int) = pos.func_177982_a(i, k, 0)

    private fun offsetYZ(pos: BlockPos, i: Int, k: Int) = pos.func_177982_a(0, i, k)

    private fun doConstruction(event: LeftClickBlock) {
        val world = event.world
        if (world.field_72995_K) return

        val player = event.player
        if (player.func_184812_l_()) return

        val hammer = event.itemStack
        if (hammer.func_77973_b() !is ItemHammer) return

        val pos = event.pos
        val state = world.func_180495_p(pos)
        val block = state.func_177230_c()
        val construction = getConstruction(block) ?: return

        if (!construction.canAccess(player)) return

        val hitsSupplied = (hammer.func_77973_b() as ItemHammer).hitAmount
        val hammerEvent = HammerStrikeEvent(player, hammer, hitsSupplied, world, pos)

        // Listeners can cancel the strike, in which case post returns true and nothing is consumed
        // or changed. The hit budget used later is read back from hammerEvent.hits rather than
        // from hitsSupplied.
        if (MinecraftForge.EVENT_BUS.post(hammerEvent)) {
            return
        }

        val direction = event.face ?: return

        // A strike on the bottom face does nothing. DOWN still appears in the when below because a
        // when used as a value must cover every Direction.
        if (direction == Direction.DOWN) return
        val offset: (BlockPos, Int, Int) -> BlockPos = when (direction) {
            Direction.DOWN, Direction.UP -> ::offsetXZ
            Direction.SOUTH, Direction.NORTH -> ::offsetXY
            Direction.EAST, Direction.WEST -> ::offsetYZ
        }

        val playerUUID = player.func_146103_bH().id.toString()

        // Find all the construction blocks that can be built on
        val blockTags = ArrayList<Pair<ConstructionData, CompoundNBT>>()
        // Scans the 3x3 square centred on pos in the plane of the struck face, with i as the outer
        // loop and k as the inner, each from -1 to 1. This order decides which blocks receive hits
        // first.
        for (i in -1..1) {
            for (k in -1..1) {
                val targetPos = offset(pos, i, k)

                val state = world.func_180495_p(targetPos)
                val blockAt = state.func_177230_c()

                val dataAt = getConstruction(blockAt) ?: continue
                if (!dataAt.canAccess(player)) continue

                val nbtAt = world.getOrCreateConstructionData(targetPos)

                // A block without an owner tag is open to anyone, while one already tagged with
                // another player's UUID string is skipped.
                if (nbtAt.func_74764_b("player")) {
                    val constructingPlayer = nbtAt.func_74779_i("player")

                    if (constructingPlayer != playerUUID) continue
                }

                val currentHits = nbtAt.func_74762_e("currentHits")
                val requiredHits = dataAt.hits

                // Finished blocks are left out, so every collected entry still needs at least one
                // hit.
                if (currentHits >= requiredHits) {
                    continue
                }

                blockTags.add(dataAt to nbtAt)
            }
        }

        // This message is sent only when no position qualified, not when nails or hits run out.
        if (blockTags.isEmpty()) {
            player.func_145747_a(NO_BLOCKS_FOUND)
            return
        }

        val completedBlocks = constructBlocks(player, playerUUID, hammerEvent.hits, blockTags)
        // Hits spent on unfinished blocks stay saved in their NBT even though this early return
        // skips durability, sound and rewards.
        if (completedBlocks.isEmpty()) {
            return
        }

        completedBlocks.forEach { it.applyToPlayer(player) }

        // Runs once for each strike that finished at least one block, however many hits were
        // spent.
        hammer.func_222118_a(1, player) { }

        // The pitch varies at random from 1.0 up to just under 1.5 on each strike.
        world.func_184133_a(
            null, pos,
            SoundEvents.field_187596_cD, SoundCategory.HOSTILE,
            5.0F, 1.0F + world.field_73012_v.nextFloat() * 0.5F
        )
    }

    /**
     * Spends the hit budget on blocks in list order, using one nail per hit and writing progress
     * to each block's NBT after every hit. It returns only blocks whose progress reached their
     * required hits. Example: with hits 3 and two blocks each needing 2 from 0, the first gets 2
     * hits and is returned, and the second gets 1 hit, reaches currentHits 1 and is not returned.
     */
    private fun constructBlocks(
        player: PlayerEntity,
        playerUUID: String,
        hits: Int,
        blockTags: List<Pair<ConstructionData, CompoundNBT>>
    ): List<ConstructionData> {
        var remaining = hits
        val ret = ArrayList<ConstructionData>()

        for (pair in blockTags) {
            val dataAt = pair.first
            val nbtAt = pair.second

            // The claim is written before any hit is checked, so a block reached after the budget
            // or the nails are used up is still tagged with this player.
            nbtAt.func_74778_a("player", playerUUID)

            val requiredHits = dataAt.hits
            var currentProgress = nbtAt.func_74762_e("currentHits")

            while (currentProgress < requiredHits) {
                if (remaining <= 0) return ret

                // Nails are looked up again on every hit, so once one kit's nails run out
                // mid-block, the next kit's nails are used.
                val nails = getPlayerNails(player)
                // Stops without finishing the current block; hits already applied to it stay in
                // its NBT.
                if (nails.func_190926_b()) {
                    player.func_145747_a(NEED_NAILS)
                    return ret
                }

                currentProgress++
                remaining--
                InventoryUtils.consumeAmount(InvWrapper(player.field_71071_by), nails, 1, true)
                nbtAt.func_74768_a("currentHits", currentProgress)
            }

            ret.add(dataAt)
        }

        return ret
    }

    /**
     * Scans ItemLibrary.metalKits in order and returns a new stack of the first kit's nails the
     * player holds, so nails from earlier kits are used up first.
     */
    private fun getPlayerNails(player: PlayerEntity): ItemStack {
        for (kit in ItemLibrary.metalKits) {
            val stack = ItemStack(kit.nails)
            if (InventoryUtils.playerHasItem(player, stack, true)) {
                return stack
            }
        }

        // The caller tests this value with func_190926_b to decide that no nails are left.
        return ItemStack.field_190927_a
    }

    /**
     * Supplies the shop container for one villager, identified by the entity id given at
     * construction; its title comes from the "gui.shop" translation key.
     */
    private class ShopContainerProvider(private val entityId: Int) : INamedContainerProvider {

        override fun func_145748_c_(): ITextComponent {
            return TranslationTextComponent("gui.shop")
        }

        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
            return ContainerShop(windowId, playerInventory, entityId)
        }
    }
}

package com.teltavel.rsmc

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.client.main.SinglePlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** One single-player game for every test, started from the mod's mods.toml as the loader does; mods load once a JVM. */
object Game {
    val game: SinglePlayer by lazy { SinglePlayer.start() }

    fun item(name: String) = ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", name))!!
    fun block(name: String) = ForgeRegistries.BLOCKS.getValue(ResourceLocation("rsmc", name))!!

    /** Both sides: empty inventory holding [items] from slot 0, no cooldowns, the given levels. */
    fun player(vararg items: ItemStack, levels: Map<SkillBase, Int> = emptyMap()) {
        for (p in listOf(game.clientPlayer, game.serverPlayer)) {
            p.field_71071_by.func_174888_l()
            p.field_71071_by.field_70461_c = 0
            items.forEachIndexed { i, stack -> p.field_71071_by.field_70462_a[i] = stack.func_77946_l() }
            p.persistentData.func_150296_c().toList().forEach { p.persistentData.func_82580_o(it) }
            levels.forEach { (skill, level) -> p.rsmc.skills.getSkill(skill).run { currentLevel = level; while (levelBoost != 0) normalizeBoost() } }
        }
    }
}

/*
 * Tracks one entity's progress in a skill as a running experience total, and derives level,
 * progress and boosted level from it on demand with the cubic curve exp = 5 × level³. addXP is the
 * entry point. On the server it sends the gain to the player's client, and when the level changes
 * it announces the level-up and triggers milestones; on the client it records the gain for the
 * HUD. Only totalExperience and levelBoost are written to NBT.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.ExperienceMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.skill.milestones.SkillMilestones
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.gen.Heightmap
import net.minecraftforge.fml.network.PacketDistributor

class Skill(val skillBase: SkillBase) {
    var totalExperience = 0.0; private set
    var levelBoost = 0; private set
    val expSinceLastLevel get() = totalExperience - getExpForLevel(currentLevel)
    val expTilNextLevel get() = getExpForLevel(currentLevel + 1) - totalExperience
    val effectiveness = 1.0
    val effectiveLevel get() = max(0, currentLevel + levelBoost)
    @JvmName("effectiveLevel") fun getEffectiveLevel() = effectiveLevel
    @JvmName("expTilNextLevel") fun getExpTilNextLevel() = expTilNextLevel

    /**
     * The getter takes the cube root of exp/5 and truncates it, then adds one if rounding left it
     * just short. For example, 40 exp gives 8^(1/3), which may come out as 1.999… and truncate to
     * 1, but level 2 needs exactly 40, so the result becomes 2. The setter stores one point above
     * the level's threshold.
     */
    var currentLevel: Int
        get() = (totalExperience / 5.0).pow(1.0 / 3.0).toInt().let { if (getExpForLevel(it + 1) <= totalExperience) it + 1 else it }
        set(value) { totalExperience = getExpForLevel(value) + 1 }

    /**
     * Fraction of the way from the current level's threshold to the next. For example, 60 exp is
     * at level 2 (threshold 40) heading for level 3 (threshold 135), which gives 20/95 ≈ 0.21.
     */
    val levelPercentage get() = try {
        val expForCurrentLevel = getExpForLevel(currentLevel)
        val expForNextLevel = getExpForLevel(currentLevel + 1)
        (totalExperience - expForCurrentLevel) / (expForNextLevel - expForCurrentLevel)
    } catch (e: Exception) {
        0.0
    }

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.putDouble("totalExperience", totalExperience)
        nbt.putInt("levelBoost", levelBoost)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        totalExperience = nbt.getDouble("totalExperience")
        levelBoost = nbt.getInt("levelBoost")
    }

    fun getExpForLevel(level: Int): Double {
        return level * level * level * 5.0
    }

    /**
     * Moves the boost one step toward zero, so a boost of 3 or −2 decays by one on each call.
     */
    fun normalizeBoost() {
        if(levelBoost != 0)
            levelBoost -= levelBoost.sign
    }

    /**
     * A positive amount caps the total at that amount, so boosting by 2 on top of an existing 3
     * gives 2. Negative amounts stack without limit.
     */
    fun boostLevel(amount: Int) {
        if(amount == 0) return
        levelBoost += amount
        if(amount >= 1 && levelBoost > amount)
            levelBoost = amount
    }

    /**
     * With effectiveness fixed at 1.0 this reduces to ceil(original), e.g. 7 stays 7.
     */
    fun getCooldown(original: Long): Long {
        return ceil(2.0 * original * 0.5.pow(effectiveness)).toLong()
    }

    fun addXP(xp: Double, entity: LivingEntity) {
        if(xp == 0.0 || (entity is PlayerEntity && entity.isCreative))
            return

        if (!entity.world.isRemote && entity is ServerPlayerEntity)
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { entity }, ExperienceMessage(skillBase, xp))

        if (entity.world.isRemote)
            showExpGainHUD(xp, entity)

        // The level is read before the gain is added, so crossing any number of thresholds is
        // detected, and onLevelUp receives both the old and the new level.
        val before = currentLevel
        totalExperience += xp

        if (before != currentLevel) {
            if (!entity.world.isRemote) {
                onLevelUp(entity, before, currentLevel)
                SkillMilestones.triggerMilestones(entity, this)
            }
        }
    }

    private fun showExpGainHUD(xp: Double, entity: LivingEntity) {
        entity.rsmc.skills.lastExpMessage = SkillMessage(this, xp)
    }

    private fun onLevelUp(entity: LivingEntity, previousLevel: Int, currentLevel: Int) {
        spawnRockets(entity)

        entity.sendMessage(StringTextComponent("Congratulations! You've reached level $currentLevel ${skillBase.displayName.formattedText}!"))

        // get newly unlocked guides and notify the player
        val guides = skillBase.skillGuide.allGuides
        val previousGuides = guides.filter { it.level <= previousLevel }
        // Keeps the guides whose level lies above the old level and at or below the new one, e.g.
        // going from level 4 to 6 picks up guides at 5 and 6.
        val newGuides = guides.filter { it.level <= currentLevel }.filter { it !in previousGuides }

        if(newGuides.isNotEmpty()) {
            newGuides.mapNotNull { it.notification }.forEach { entity.sendMessage(it) }
        }
    }

    private fun spawnRockets(entity: LivingEntity) {
        val world = entity.world
        val x = entity.posX
        val z = entity.posZ
        // The rockets spawn 5 blocks above the highest surface block in the entity's column,
        // whatever the entity's own height.
        val y = world.getHeight(Heightmap.Type.WORLD_SURFACE, floor(x).toInt(), floor(z).toInt()) + 5.0
        val (primary, secondary) = skillBase.colors

        val primaryRocket = Skills.makeFirework(0, 1, 4, 2, intArrayOf(primary))
        val secondaryRocket = Skills.makeFirework(0, 1, 4, 1, intArrayOf(secondary))

        val rocket1 = FireworkRocketEntity(world, x, y, z, primaryRocket)
        val rocket2 = FireworkRocketEntity(world, x, y, z, secondaryRocket)
        val rocket3 = FireworkRocketEntity(world, x, y, z, primaryRocket)

        world.addEntity(rocket1)
        world.addEntity(rocket2)
        world.addEntity(rocket3)
    }
}

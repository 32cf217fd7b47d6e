package com.teltavel.rsmc.magic.spells

import com.google.common.hash.Hashing
import com.teltavel.rsmc.client.Base64Texture
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.SpellGuide
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import java.awt.Color
import java.util.Random
import kotlin.math.floor
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.world.World
import net.minecraftforge.registries.ForgeRegistries

/**
 *
 * @param name of the spell that is displayed to the player on its' interface and in guide.
 * @param description of the spell.
 * @param spellBookName of the spell which the spell is casted from. Ex: "Arceuus".
 * @param globalDelay is the delay between all spells to be casted.
 * @param spellDelay is that dedicated delay for that specific spell casted.
 * @param requirements are the skill requirements needed for the player to be able to cast the spell.
 * @param runes are the runes required in order for the spell to be casted, if the player doesn't have the required amount of runes the spell will not be casted.
 * @param projectileData is the data defining how the projectile of the spell behaves.
 * @param sound is the sound to play while this spell is being cast.
 * @param size of the particle cloud.
 */
class MagicSpell(
    val name: String,
    val description: List<String>,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val runes: List<ItemStack>,
    val projectileData: SpellProjectileData?,
    private val sound: SpellSoundData?,
    private val iconString: String?,
    private val colorsList: List<WeightedObject<Color>>,
    private val spellScripts: List<SpellScript>
) {
    val guide = SpellGuide(spell = this)

    /**
     * Lazy, so the texture is registered on first access rather than at construction. The built-in
     * image is used when no icon string is given.
     */
    val spellIcon by lazy {
        loadTexture(iconString ?: "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAAadEVYdFNvZnR3YXJlAFBhaW50Lk5FVCB2My41LjEwMPRyoQAAAF5JREFUOE+lzlsKwCAMRFH3v+k0UxiY6lgf+TiBXo20RUSJjSdsBJwoPVM+5nT0Do0hZ7/gGn0+3pDTXpz1PsyUHuDy1QN/yzAEtVoGG2m1DDaesJHKf1B+YIeN+6I9KHbYRAPfHxYAAAAASUVORK5CYII=")
    }

    /** Registers the base64 image as a texture named by its SHA-1 hash, unless it is already registered. */
    private fun loadTexture(imageString: String): ResourceLocation {
        val textureManager = Minecraft.func_71410_x().field_71446_o
        // Hashing the image data means identical images map to one texture location and are only
        // registered once.
        val hash = Hashing.sha1().hashUnencodedChars(imageString).toString()
        val resourceLocation = ResourceLocation("rsmc", "spells/$hash")

        val texture = textureManager.func_110581_b(resourceLocation)

        if (texture == null) {
            val base64Texture = Base64Texture(imageString, resourceLocation)

            textureManager.func_110579_a(resourceLocation, base64Texture)
        }

        return resourceLocation
    }

    fun tryPlaySound(world: World, posX: Double, posY: Double, posZ: Double, rand: Random) {
        // Nothing is played if there is no sound data or the sound id is not registered.
        val data = sound ?: return
        val event = ForgeRegistries.SOUND_EVENTS.getValue(data.sound) ?: return
        world.func_184134_a(posX, posY, posZ, event, SoundCategory.MASTER, data.volume, data.getPitch(rand), false)
    }

    fun doParticleEffect(world: World, x: Double, y: Double, z: Double) {
        if (colorsList.isNotEmpty()) {
            val d = 16.0 * size
            // Sixteen particles per unit of size, with at least one. For example, size 2.5 gives
            // 40 particles, and size 0.01 still gives 1.
            val particleCount = floor(d).toInt().coerceAtLeast(1)

            for(l in 0 until particleCount) {
                // Each offset falls in [-size/2, size/2) around the centre.
                val px = x + (world.field_73012_v.nextDouble() - 0.5) * size
                val py = y + (world.field_73012_v.nextDouble() - 0.5) * size
                val pz = z + (world.field_73012_v.nextDouble() - 0.5) * size

                // Random pick from list.
                val color = WeightedObjects.getRandomItem(world.field_73012_v, colorsList)?.theObject ?: continue

                // The 0–255 colour channels are scaled to 0.0–1.0, so a channel of 255 gives 1.0.
                world.func_195590_a(ParticleLibrary.spell, true, px, py, pz, color.red / 255.0, color.green / 255.0, color.blue / 255.0)
            }
        }
    }

    fun shouldSpellBeCast(caster: EntityWrapper, world: WorldWrapper): Boolean {
        // `all` stops at the first script that returns false, so later scripts are not asked. With
        // no scripts, the result is true.
        return spellScripts.all {
            it.shouldSpellBeCast(caster, world)
        }
    }

    fun onSpellCast(caster: EntityWrapper, world: WorldWrapper) {
        spellScripts.forEach {
            it.onSpellCast(caster, world)
        }
    }

    fun onProjectileUpdate(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        spellScripts.forEach {
            it.onProjectileUpdate(caster, spell, world)
        }
    }

    fun onSpellExpired(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper) {
        spellScripts.forEach {
            it.onSpellExpired(caster, spell, world)
        }
    }

    fun onImpactBlock(caster: EntityWrapper, spell: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z:Int): Boolean {
        // Mapping first runs every script even after one returns false. The result is true only if
        // all return true, or if there are no scripts.
        return spellScripts.map {
            it.onImpactBlock(caster, spell, world, x, y, z)
        }.all { it }
    }

    fun onCombatEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Float {
        // The highest value from any script is used. With no scripts, the result is 0.
        return spellScripts.maxOfOrNull {
            it.onCombatEntity(caster, spell, target, world)
        } ?: 0f
    }

    fun onCombatEntityPost(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper, amount: Float) {
        spellScripts.forEach {
            it.onCombatEntityPost(caster, spell, target, world, amount)
        }
    }

    fun onImpactEntity(caster: EntityWrapper, spell: EntityWrapper, target: EntityWrapper, world: WorldWrapper): Boolean {
        // Every script runs before the results are combined. With no scripts, the result is true.
        return spellScripts.map {
            it.onImpactEntity(caster, spell, target, world)
        }.all { it }
    }
}

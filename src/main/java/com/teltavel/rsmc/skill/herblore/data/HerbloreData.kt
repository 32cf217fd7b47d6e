/*
 * Keeps three registries that map items to herblore data: ingredients, liquid bases and herb
 * bases. It exposes lookups and collection views over them. Each add method first stores the
 * item's data, which throws if that registry already has the item. It then builds description text
 * and files an ItemGuide under a category in the herblore skill's guide. The guide entry uses the
 * level from the data's requirements.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent

object HerbloreData {

    /**
     * Each registry keeps insertion order, so the item and data collections list entries in the
     * order they were added.
     */
    private val ingredients = Registry<PotionIngredient>()
    private val liquids = Registry<PotionMixin>()
    private val herbs = Registry<PotionMixin>()

    /**
     * These getters return the registries' live map views, so they reflect later additions.
     */
    val ingredientItems: Collection<Item>
        get() = ingredients.items

    val liquidItems: Collection<Item>
        get() = liquids.items

    val herbItems: Collection<Item>
        get() = herbs.items

    val ingredientData: Collection<PotionIngredient>
        get() = ingredients.data

    val liquidData: Collection<PotionMixin>
        get() = liquids.data

    val herbData: Collection<PotionMixin>
        get() = herbs.data

    /**
     * Returns null when the item was never added as an ingredient; the liquid and herb lookups
     * behave the same way.
     */
    fun getIngredient(item: Item): PotionIngredient? {
        return ingredients[item]
    }

    fun getLiquid(item: Item): PotionMixin? {
        return liquids[item]
    }

    fun getHerb(item: Item): PotionMixin? {
        return herbs[item]
    }

    fun addIngredient(item: Item, ingredient: PotionIngredient) {
        // The data is stored before the guide is built, so a duplicate item throws before any
        // guide entry is added.
        ingredients[item] = ingredient

        val requirements = ingredient.requirements
        // Combines the text with the effect's display name and a closing " potions" component.
        val component = StringTextComponent("Used to brew ")
                .func_150257_a(ingredient.potionEffect.displayName)
                .func_150257_a(StringTextComponent(" potions"))
        addGuide(requirements, item, "Ingredients", component)
    }

    fun addLiquid(item: Item, liquid: PotionMixin) {
        liquids[item] = liquid

        val requirements = liquid.requirements
        val component = getMixinDescription("Used as a liquid base for potions", liquid)
        // The spread passes each description line as a separate vararg, so the guide gets one
        // component per line.
        addGuide(requirements, item, "Liquids", *component)
    }

    fun addHerb(item: Item, herb: PotionMixin) {
        herbs[item] = herb

        val requirements = herb.requirements
        val component = getMixinDescription("Used as a herb base for potions", herb)
        addGuide(requirements, item, "Herbs", *component)
    }

    /**
     * Returns the given line first, then a static and a dynamic potency line only for each
     * modifier that is non-zero. For example, static 0 and dynamic 0.25 give two lines, the second
     * being "Dynamic Potency: +25%".
     */
    private fun getMixinDescription(desc: String, mixin: PotionMixin): Array<ITextComponent> {
        val ret = arrayListOf<ITextComponent>()
        ret += StringTextComponent(desc)

        val staticPotencyString = mixin.staticPotencyString
        if (staticPotencyString != null) {
            ret += StringTextComponent("Static Potency: $staticPotencyString")
        }

        val dynamicPotencyString = mixin.dynamicPotencyString
        if (dynamicPotencyString != null) {
            ret += StringTextComponent("Dynamic Potency: $dynamicPotencyString")
        }
        return ret.toTypedArray()
    }

    /**
     * Builds one guide entry per item from a single-item stack and files it under the category in
     * the herblore skill's guide.
     */
    private fun addGuide(requirements: SkillRequirements, item: Item, category: String, vararg description: ITextComponent) {
        val stack = ItemStack(item)

        val level = requirements.level
        val component = StringTextComponent("You can now brew potions with ")
                .func_150257_a(stack.func_200301_q())
        val guide = ItemGuide(level, stack, component, *description)
        Skills.HERBLORE.skillGuide.addGuide(guide, category)
    }
}

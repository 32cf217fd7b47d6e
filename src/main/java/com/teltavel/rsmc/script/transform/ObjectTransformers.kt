/*
 * Resolves spell and shop scripts by name, trying a compiled Java class first and then a
 * JavaScript source wrapped in its script adapter.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.ObjectProviders
import com.teltavel.rsmc.scripts.ShopScript
import com.teltavel.rsmc.scripts.SpellScript
import com.teltavel.rsmc.scripts.wrapped.WrappedShopScript
import com.teltavel.rsmc.scripts.wrapped.WrappedSpellScript

object ObjectTransformers {

    /**
     * Order matters here: ClassTransformer comes before the script fallback.
     */
    private val spellTransformers = listOf(
        ClassTransformer<SpellScript>(),
        ScriptTransformer(ObjectProviders.jsObjectProvider) { WrappedSpellScript(it) }
    )

    private val shopTransformers = listOf(
        ClassTransformer<ShopScript>(),
        ScriptTransformer(ObjectProviders.jsObjectProvider) { WrappedShopScript(it) }
    )

    private fun <T> getScript(transformers: List<ObjectTransformer<out T>>, name: String, properties: List<Pair<String, Any?>>): T? {
        for (transformer in transformers) {
            // The first transformer that returns non-null wins, so a Java class shadows a script
            // of the same name; null means neither had it.
            return transformer[name, properties] ?: continue
        }
        return null
    }

    fun getSpell(name: String, properties: List<Pair<String, Any?>>) = getScript(spellTransformers, name, properties)

    fun getShop(name: String, properties: List<Pair<String, Any?>>) = getScript(shopTransformers, name, properties)

}

/*
 * Adapts an invocable script to ShopScript by forwarding isItemValid to it, treating any
 * non-Boolean result as false.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.script.provider.InvocableScript
import com.teltavel.rsmc.scripting.ItemWrapper
import com.teltavel.rsmc.scripts.ShopScript

class WrappedShopScript(private val script: InvocableScript) : ShopScript() {
    override fun isItemValid(item: ItemWrapper): Boolean =
        script.invoke("isItemValid", item) as? Boolean ?: false
}

/*
 * Base hook for scripts to override; by default every item is rejected.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.scripting.ItemWrapper

open class ShopScript {
    open fun isItemValid(item: ItemWrapper): Boolean {
        return false
    }
}

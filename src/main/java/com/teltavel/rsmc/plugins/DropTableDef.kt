/*
 * Builds a drop table from a parsed definition and skips entries whose item is empty. dropAll true
 * gives a drop-all table; otherwise a chance table is built, with rolls defaulting to 1 and chance
 * to 1.0.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableChance
import com.teltavel.rsmc.droptable.DropTableDropAll

class DropTableDef(
    val name: String,
    val dropAll: Boolean?,
    val rolls: Int?,
    val chance: Double?,
    val items: Array<DropDef>
) {
    fun getTable(): DropTable {
        val items = this.items.mapNotNull { e -> e.getDrop() }
        return if (this.dropAll == true) {
            DropTableDropAll(items)
        } else {
            DropTableChance(rolls ?: 1, chance ?: 1.0, items)
        }
    }
}

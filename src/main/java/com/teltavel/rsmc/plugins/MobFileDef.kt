/*
 * Shape of one mob JSON file, with optional drop tables and mob variants.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.json.MobVariantDef

class MobFileDef(
    val tables: Array<DropTableDef>?,
    val variants: Array<MobVariantDef>?
)

@file:JvmName("ClientGuiRenderHandlerKt")

package com.teltavel.rsmc.eventhandler

import java.text.DecimalFormat

/**
 * Decimal formatter used to provide consistent and concise
 * decimal formatting.
 */
internal val DECIMAL_FORMAT = DecimalFormat("#,###.#")

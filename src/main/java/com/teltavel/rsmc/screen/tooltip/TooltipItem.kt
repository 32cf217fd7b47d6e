package com.teltavel.rsmc.screen.tooltip

/**
 * The guides name ITooltipItem by both names.
 */
typealias TooltipItem = ITooltipItem

package com.teltavel.rsmc.eventhandler

/**
 * Registered on the game event bus in RSMC; it subscribes to no events.
 */
object MouseClickHandler

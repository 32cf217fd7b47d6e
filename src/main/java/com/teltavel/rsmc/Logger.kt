package com.teltavel.rsmc

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

/**
 * The mod's one logger, named after the mod id.
 */
val LOGGER: Logger = LogManager.getLogger("rsmc")

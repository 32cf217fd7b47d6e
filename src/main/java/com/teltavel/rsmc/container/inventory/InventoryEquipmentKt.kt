/*
 * Indices 0 to 4 address InventoryEquipment slots, and EQUIPMENT_SLOTS sets its size; 36 to 40 are
 * separate indices.
 */
@file:JvmName("InventoryEquipmentKt")

package com.teltavel.rsmc.container.inventory

const val SLOT_CAPE = 0
const val SLOT_GLOVES = 1
const val SLOT_NECK = 2
const val SLOT_HAND = 3
const val SLOT_AMMO = 4
const val EQUIPMENT_SLOTS = 5

const val SLOT_FEET = 36
const val SLOT_LEGS = 37
const val SLOT_BODY = 38
const val SLOT_HEAD = 39
const val SLOT_SHIELD = 40

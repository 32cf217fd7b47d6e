/*
 * Builds a fixed map of per-view transforms for block models shown as items, keyed by camera
 * transform type; ClientEventHandler wraps baked inventory models with this map.
 */
@file:JvmName("ClientEventHandlerKt")

package com.teltavel.rsmc.eventhandler

import com.google.common.collect.ImmutableMap

import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType.*
import net.minecraftforge.client.model.ForgeBlockStateV1
import net.minecraftforge.common.model.TRSRTransformation

/**
 * Both third-person hands use this: raised 2.5, tilted 75° on x and 45° on y, and scaled to 0.375.
 */
private val THIRD_PERSON_BLOCK = ForgeBlockStateV1.Transforms.convert(0f, 2.5f, 0f, 75f, 45f, 0f, 0.375f)

/**
 * The third-person left hand mirrors the right through leftify, but the first-person left hand is
 * written out directly with a y rotation of 225 instead of 45.
 */
internal val BLOCK_TRANSFORMS: ImmutableMap<TransformType, TRSRTransformation> =
        ImmutableMap.builder<TransformType, TRSRTransformation>()
                .put(GUI, ForgeBlockStateV1.Transforms.convert(0f, 0f, 0f, 30f, 225f, 0f, 0.625f))
                .put(GROUND, ForgeBlockStateV1.Transforms.convert(0f, 3f, 0f, 0f, 0f, 0f, 0.25f))
                .put(FIXED, ForgeBlockStateV1.Transforms.convert(0f, 0f, 0f, 0f, 0f, 0f, 0.5f))
                .put(THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_BLOCK)
                .put(THIRD_PERSON_LEFT_HAND, ForgeBlockStateV1.Transforms.leftify(THIRD_PERSON_BLOCK))
                .put(FIRST_PERSON_RIGHT_HAND, ForgeBlockStateV1.Transforms.convert(0f, 0f, 0f, 0f, 45f, 0f, 0.4f))
                .put(FIRST_PERSON_LEFT_HAND, ForgeBlockStateV1.Transforms.convert(0f, 0f, 0f, 0f, 225f, 0f, 0.4f))
                .build()

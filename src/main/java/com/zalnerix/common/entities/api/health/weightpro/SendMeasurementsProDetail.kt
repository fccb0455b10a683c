/*
 * Holds per-segment fat and muscle mass from a scale reading, and any segment left out at
 * construction defaults to zero.
 */
package com.zalnerix.common.entities.api.health.weightpro

/**
 * The weight mapping reads Body as the trunk, the Top segments as the arms and the Bottom segments
 * as the legs.
 */
data class SendMeasurementsProDetail(
    val fatMassBody: Float = 0.0f,
    val fatMassLeftBottom: Float = 0.0f,
    val fatMassLeftTop: Float = 0.0f,
    val fatMassRightBottom: Float = 0.0f,
    val fatMassRightTop: Float = 0.0f,
    val musleMassBody: Float = 0.0f,
    val musleMassLeftBottom: Float = 0.0f,
    val musleMassLeftTop: Float = 0.0f,
    val musleMassRightBottom: Float = 0.0f,
    val musleMassRightTop: Float = 0.0f
)

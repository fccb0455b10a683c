package com.zalnerix.common.entities.uimodel.health.weight

/**
 * One body-composition reading from the pro scale, as the screens show it. timeScale is the
 * scale's own date text; masses are in kg, bfr and fatMassBodyPercent in percent, height in cm.
 * bmiClassificationResult and boneMessage are codes handed in by whoever builds it.
 */
data class WeightDataPro(
    val weight: Float,
    val timeScale: String?,
    val bfr: Float,
    val musleMass: Float,
    val bmi: Float,
    val uvi: Float,
    val bmr: Float,
    val vwc: Float,
    val musleMassBody: Float,
    val musleMassLeftBottom: Float,
    val musleMassRightBottom: Float,
    val musleMassLeftTop: Float,
    val musleMassRightTop: Float,
    val fatMassBodyPercent: Float,
    val fatMassBody: Float,
    val fatMassLeftBottom: Float,
    val fatMassRightBottom: Float,
    val fatMassLeftTop: Float,
    val fatMassRightTop: Float,
    val boneMessage: Int,
    val bmiClassificationResult: Int,
    val height: Int
)

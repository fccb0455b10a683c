package com.zalnerix.common.entities.api.health.weightpro

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

/**
 * dateScale may be null and is passed on as timeScale as it is.
 */
data class SendMeasurementsProData(
    val bfr: Float,
    val bmi: Float,
    val bmr: Float,
    val dateScale: String?,
    val detail: SendMeasurementsProDetail,
    val height: Float,
    val musleMass: Float,
    val uvi: Float,
    val vwc: Float,
    val weight: Float
)

/**
 * The two Int codes come from the caller and are copied through unchanged. Nothing here checks
 * them against bmi or the other values.
 */
fun SendMeasurementsProData.toWeightDataPro(
    bmiClassificationResult: Int,
    boneMessage: Int
): WeightDataPro {
    /**
     * height is cut to an Int by truncation toward zero, not rounded, so 175.9 becomes 175. bfr is
     * passed twice, as both bfr and fatMassBodyPercent, so the two always match.
     */
    return WeightDataPro(
        weight = this.weight,
        timeScale = this.dateScale,
        bfr = bfr,
        musleMass = musleMass,
        bmi = bmi,
        uvi = uvi,
        bmr = bmr,
        vwc = vwc,
        musleMassBody = this.detail.musleMassBody,
        musleMassLeftBottom = this.detail.musleMassLeftBottom,
        musleMassRightBottom = this.detail.musleMassRightBottom,
        musleMassLeftTop = this.detail.musleMassLeftTop,
        musleMassRightTop = this.detail.musleMassRightTop,
        fatMassBodyPercent = this.bfr,
        fatMassBody = this.detail.fatMassBody,
        fatMassLeftBottom = this.detail.fatMassLeftBottom,
        fatMassRightBottom = this.detail.fatMassRightBottom,
        fatMassLeftTop = this.detail.fatMassLeftTop,
        fatMassRightTop = this.detail.fatMassRightTop,
        boneMessage = boneMessage,
        bmiClassificationResult = bmiClassificationResult,
        height = this.height.toInt()
    )
}

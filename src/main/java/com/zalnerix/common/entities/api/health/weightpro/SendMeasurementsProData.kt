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
 * The member's age and gender come from the caller (the personal data); the scale's values are
 * copied through unchanged.
 */
fun SendMeasurementsProData.toWeightDataPro(
    age: Int,
    gender: Int
): WeightDataPro {
    /**
     * height is cut to an Int by truncation toward zero, not rounded, so 175.9 becomes 175. The
     * detail's top segments are the arms, its bottom ones the legs, its body the trunk.
     */
    return WeightDataPro(
        weight = this.weight,
        date = this.dateScale,
        imc = bmi,
        bodyFatPercentage = bfr,
        muscleMass = musleMass,
        visceralFat = uvi,
        tmb = bmr,
        percentageWater = vwc,
        muscleKgTrunk = this.detail.musleMassBody,
        muscleKgLeftArm = this.detail.musleMassLeftTop,
        muscleKgRightArm = this.detail.musleMassRightTop,
        muscleKgLeftLeg = this.detail.musleMassLeftBottom,
        muscleKgRightLeg = this.detail.musleMassRightBottom,
        bodyFatKgTrunk = this.detail.fatMassBody,
        bodyFatKgLeftArm = this.detail.fatMassLeftTop,
        bodyFatKgRightArm = this.detail.fatMassRightTop,
        bodyFatKgLeftLeg = this.detail.fatMassLeftBottom,
        bodyFatKgRightLeg = this.detail.fatMassRightBottom,
        height = this.height.toInt(),
        age = age,
        gender = gender
    )
}

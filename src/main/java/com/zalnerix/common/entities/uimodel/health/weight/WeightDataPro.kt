package com.zalnerix.common.entities.uimodel.health.weight

import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProDetail

/**
 * One body-composition reading from the pro scale, as the pro detail screen shows it: date is the
 * scale's date text; weight and the segment masses in kg, bodyFatPercentage and percentageWater in
 * percent, imc (BMI), visceralFat as a level, tmb (basal metabolism) in kcal, height in cm; age and
 * gender are the member's, as the health categories read them.
 */
data class WeightDataPro(
    val weight: Float,
    val date: String?,
    val imc: Float,
    val bodyFatPercentage: Float,
    val muscleMass: Float,
    val visceralFat: Float,
    val tmb: Float,
    val percentageWater: Float,
    val muscleKgTrunk: Float,
    val muscleKgLeftArm: Float,
    val muscleKgRightArm: Float,
    val muscleKgLeftLeg: Float,
    val muscleKgRightLeg: Float,
    val bodyFatKgTrunk: Float,
    val bodyFatKgLeftArm: Float,
    val bodyFatKgRightArm: Float,
    val bodyFatKgLeftLeg: Float,
    val bodyFatKgRightLeg: Float,
    val height: Int,
    val age: Int,
    val gender: Int
) : java.io.Serializable

/** The reading as the backend stores it (SendMeasurementsProData.toWeightDataPro reads it back). */
fun WeightDataPro.toSendMeasurementsData(): SendMeasurementsProData = SendMeasurementsProData(
    bfr = bodyFatPercentage,
    bmi = imc,
    bmr = tmb,
    dateScale = date,
    detail = SendMeasurementsProDetail(
        fatMassBody = bodyFatKgTrunk,
        fatMassLeftBottom = bodyFatKgLeftLeg,
        fatMassLeftTop = bodyFatKgLeftArm,
        fatMassRightBottom = bodyFatKgRightLeg,
        fatMassRightTop = bodyFatKgRightArm,
        musleMassBody = muscleKgTrunk,
        musleMassLeftBottom = muscleKgLeftLeg,
        musleMassLeftTop = muscleKgLeftArm,
        musleMassRightBottom = muscleKgRightLeg,
        musleMassRightTop = muscleKgRightArm
    ),
    height = height.toFloat(),
    musleMass = muscleMass,
    uvi = visceralFat,
    vwc = percentageWater,
    weight = weight
)

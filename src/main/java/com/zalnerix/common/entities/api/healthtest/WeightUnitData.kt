package com.zalnerix.common.entities.api.healthtest

/**
 * One weighing of the member's history. Masses in kg, fat and water in percent, tmb (basal
 * metabolism) in kcal; dateScale is the weighing's local date-time, dateScaleUTC the same in UTC
 * (yyyy-MM-dd'T'HH:mm:ss). weighingType tells how it was taken (5, 7 and 8 may be deleted).
 */
data class WeightUnitData(
    val id: String,
    val weight: Double = 0.0,
    val massFat: Double = 0.0,
    val massMuscle: Double = 0.0,
    val adiposity: Double = 0.0,
    val water: Double = 0.0,
    val tmb: Double = 0.0,
    val imc: Double = 0.0,
    val dailyCalories: Double = 0.0,
    val dateScale: String? = null,
    val dateScaleUTC: String? = null,
    val weighingType: Int = 0
)

/** The weighing as its classic detail shows it (WeightNavHost hands it to the detail screen). */
fun WeightUnitData.toWeightData() = com.zalnerix.common.entities.uimodel.health.weight.WeightData(
    weight = weight.toFloat(),
    imc = imc.toFloat(),
    bodyFat = massFat.toFloat(),
    muscleMass = massMuscle.toFloat(),
    visceralFat = adiposity.toFloat(),
    percentageWater = water.toFloat(),
    tmb = tmb.toFloat()
)

package com.zalnerix.common.entities.api.health

/** A weighing the member types in by hand: weight in kg, height in cm, the rest in percent. */
data class ManualRegisterWeightData(
    val birthdate: String,
    val weight: Double,
    val height: Int,
    val bodyFat: Double,
    val muscle: Double,
    val waterPercentage: Double
)

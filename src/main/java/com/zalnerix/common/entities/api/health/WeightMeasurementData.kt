package com.zalnerix.common.entities.api.health

/** One weighing from the classic scale, as sent to the center. */
data class WeightMeasurementData(
    val weightData: Float,
    val bmi: Float,
    val skeletalMuscleMass: Float,
    val bodyWaterRate: Float,
    val bodyProtein: Float,
    val bodyFatLevel: Float,
    val fatMass: Float,
    val basalMetabolism: Float,
    val timeStamp: String
)

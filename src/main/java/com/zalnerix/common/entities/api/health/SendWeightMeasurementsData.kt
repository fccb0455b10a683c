package com.zalnerix.common.entities.api.health

/** The body of the weighing upload: the member's token, the selected center and the weighing. */
data class SendWeightMeasurementsData(
    val accessToken: String,
    val centerId: Int,
    val weightMeasurements: WeightMeasurementData
)

package com.zalnerix.common.entities.uimodel.profile

/**
 * Today's activity-tracker data as the profile's progress tab shows it: steps, active minutes,
 * calories, distance and heart rate as display texts (with their units), and the last weight (kg).
 */
data class AppFitData(
    var steps: Int = 0,
    var activeTime: Int = 0,
    var caloriesConsumed: Int = 0,
    var distanceTraveled: String? = null,
    var heartRate: String? = null,
    var weight: Int = 0
)

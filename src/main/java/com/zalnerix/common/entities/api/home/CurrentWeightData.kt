package com.zalnerix.common.entities.api.home

/**
 * The member's last weighing: weight in kg, fat and muscle mass.
 */
data class CurrentWeightData(
    val weight: Double,
    val massFat: Double,
    val massMuscle: Double
)

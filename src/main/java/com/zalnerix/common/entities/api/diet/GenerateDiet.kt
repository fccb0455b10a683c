package com.zalnerix.common.entities.api.diet

/**
 * The request to generate the member's diet: gender, birthdate, height (cm), weight (kg) and the
 * 1-based codes of activity level, fitness goal and workout schedule.
 */
data class GenerateDiet(
    val gender: Int,
    val birthdate: String,
    val height: Int,
    val weight: Double,
    val activityLevel: Int,
    val fitnessGoal: Int,
    val workoutSchedule: Int
)

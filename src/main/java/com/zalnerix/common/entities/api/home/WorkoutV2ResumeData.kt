package com.zalnerix.common.entities.api.home

/**
 * The member's assigned workout (new workouts service): id, name, image and number of exercises.
 */
data class WorkoutV2ResumeData(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val totalExercises: Long
)

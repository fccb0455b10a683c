package com.zalnerix.common.entities.api.home

/**
 * The member's current training plan (routine): name, goal with its images, and how many of its
 * sessions are validated.
 */
data class WorkoutResumeData(
    val nameWorkout: String,
    val goal: String,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?,
    val countValidatedSessions: Int,
    val countTotalSessions: Int
)

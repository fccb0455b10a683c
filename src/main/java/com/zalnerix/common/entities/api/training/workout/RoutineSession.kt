package com.zalnerix.common.entities.api.training.workout

import com.zalnerix.common.entities.api.training.Session

/**
 * A routine as the workout service returns it: its header id, goal texts and images, and its
 * sessions in order.
 */
data class RoutineSession(
    val idWorkoutHeader: Int,
    val objetiveDescription: String?,
    val imageGoalBackground: String?,
    val urlImageGoalBackground: String?,
    val sessions: List<Session>,
    /** The executions its exercises offer (WorkoutFragment hands them on to an exercise's details). */
    val executions: List<Execution> = emptyList()
)

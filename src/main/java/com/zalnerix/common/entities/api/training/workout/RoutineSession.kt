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
    val sessions: List<Session>
)

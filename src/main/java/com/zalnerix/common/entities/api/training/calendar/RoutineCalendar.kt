package com.zalnerix.common.entities.api.training.calendar

import com.zalnerix.common.entities.api.training.Session

/**
 * The member's routine sessions done in a period (the plannings service's calendar): the days with
 * something done, and the routines with their sessions.
 */
data class RoutineCalendar(
    val datesWithInformation: List<String>,
    val workouts: List<WorkoutSuggested>
)

/** A routine in the calendar: its goal, its images and its sessions done in the period. */
data class WorkoutSuggested(
    val objetive: String,
    val objetiveDescription: String,
    val urlImageGoalBackground: String?,
    val imageGoalBackground: String?,
    val sessions: List<Session>
)

package com.zalnerix.common.entities.api.workout.calendar

/** The member's own workouts validated in a period: the days with one, and the workouts. */
data class WorkoutsInCalendar(
    val datesWithInformation: List<String>,
    val validatedWorkouts: List<ValidatedWorkout>?
)

/** A workout the member validated, and when. */
data class ValidatedWorkout(
    val id: String,
    val name: String,
    val dateCompleted: String
)

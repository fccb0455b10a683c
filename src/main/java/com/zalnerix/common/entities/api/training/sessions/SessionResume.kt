package com.zalnerix.common.entities.api.training.sessions

/**
 * The member's training plan as the plannings service sums it up: the assigned routine and its
 * sessions, in order.
 */
data class SessionResume(
    val memberWorkoutResume: MemberWorkoutResume,
    val memberWorkoutSessions: List<MemberWorkoutSession>
)

/** The assigned routine: its name, goal and pictures, with how many of its sessions are done (validated) of all. */
data class MemberWorkoutResume(
    val nameWorkout: String,
    val goal: String,
    val urlImageGoal: String?,
    val urlImageGoalBackground: String?,
    val countValidatedSessions: Int = 0,
    val countTotalSessions: Int = 0
)

/**
 * One session of the plan: its number (overall, in its week, in its day), its state (0 done) with
 * the date it was done, and its planned and actual time ("HH:mm:ss").
 */
data class MemberWorkoutSession(
    val numberSession: Int,
    val numberSessionWeek: Int,
    val numberSessionDay: Int,
    val sessionState: Int,
    val totalTimeSession: String,
    val totalTimeSessionMade: String,
    val dateCompleted: String?
)

package com.zalnerix.common.entities.api.training.sessions

/**
 * What the member sends when a session of the plan is done (HistoryViewModel.insertSatisfactionLevel):
 * the satisfaction picked (Satisfaction.id) and whether every exercise was completed.
 */
data class FinishRoutineSession(
    val idSatisfaction: Int,
    val allExercisesCompleted: Boolean
)

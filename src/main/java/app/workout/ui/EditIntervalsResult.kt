/*
 * Built by ConfirmIntervalsAction from edited execute time, rest time and repetitions.
 */
package app.workout.ui

data class EditIntervalsResult(
    val executeTime: Int,
    val restTime: Int,
    val repetitions: Int
)

/*
 * Dialog visibility plus preloaded interval values, each defaulting to zero.
 */
package app.workout.ui

data class EditIntervalsConfig(
    val showDialog: Boolean,
    val executeTime: Int = 0,
    val restTime: Int = 0,
    val repetitions: Int = 0
)

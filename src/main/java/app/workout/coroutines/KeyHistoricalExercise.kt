/*
 * Value key of date, month and year; equal when all three match.
 */
package app.workout.coroutines

data class KeyHistoricalExercise(
    val date: String,
    val month: String,
    val year: Int
)

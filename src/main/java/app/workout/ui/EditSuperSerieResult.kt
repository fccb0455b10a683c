/*
 * Immutable holder of a name, a lap count and resTime.
 */
package app.workout.ui

data class EditSuperSerieResult(
    val name: String,
    val numLaps: Int,
    val resTime: Int
)

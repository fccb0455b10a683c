/*
 * Confirms with the exercise id as a string and its title; a null title throws.
 */
package app.workout.ui2

import app.workout.navigation.ExerciseForDetailExercise

class SelectedNameCallback(private val onConfirm: (String, String) -> Unit, private val state: ExerciseForDetailExercise) : () -> Unit {
    override fun invoke() {
        onConfirm(state.idExercise.let { "$it" }, state.title!!)
    }
}

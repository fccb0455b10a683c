/*
 * Resets the add-or-replace exercise state with errorNotData cleared, closing the error dialog.
 */
package app.workout.coroutines

import app.workout.coroutines.AddOrReplaceExerciseViewModel.AddOrReplaceExerciseState

fun AddOrReplaceExerciseViewModel.closeDialogErrorJob() {
    mutableState.value = AddOrReplaceExerciseState(
        errorNotData = false
    )
}

package app.workout.coroutines

import app.workout.coroutines.AddOrReplaceExerciseViewModel.AddOrReplaceExerciseUiState

fun AddOrReplaceExerciseViewModel.closeDialogErrorJob() {
    // This replaces the whole state, so other fields return to their defaults.
    mutableState.value = AddOrReplaceExerciseUiState(
        showDialog = false
    )
}

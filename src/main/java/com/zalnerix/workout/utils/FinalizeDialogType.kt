package com.zalnerix.workout.utils

import app.workout.coroutines.ActionsInWorkout

/**
 * What the workout bottom bar's finalize button asks the member to confirm (FinalizeButtonClickHandler sets it,
 * written from AssignWorkoutContent): finishing the workout [FinishWorkout.workoutId], or the entries chosen for a
 * multiple action ([ConfirmActions.actions]: cancel or delete them).
 */
sealed class FinalizeDialogType {
    data class FinishWorkout(val workoutId: String) : FinalizeDialogType()
    data class ConfirmActions(val actions: ActionsInWorkout) : FinalizeDialogType()
}

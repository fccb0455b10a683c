package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout

/** The entries being chosen for an action on several of them (null while none is being chosen). */
fun MutableState<ActionsInWorkout?>.getSelectedWorkoutItem(): ActionsInWorkout? = value

/** The same read in the forms its callers use (ToggleDismissLambda, ToggleOrRunAction, ToggleWorkoutItemUpdate). */
fun MutableState<ActionsInWorkout?>.readSelectedItem(): ActionsInWorkout? = getSelectedWorkoutItem()

@JvmName("selectedWorkoutItemOf")
fun getSelectedWorkoutItem(state: MutableState<ActionsInWorkout?>): ActionsInWorkout? = state.getSelectedWorkoutItem()

object StateValues {
    fun getSelectedWorkoutItem(state: MutableState<ActionsInWorkout?>): ActionsInWorkout? = state.getSelectedWorkoutItem()
}

/** [state] set to [value] (ExerciseClickAction3, DetailExerciseActionHandler). */
fun <T> setStateValue(state: MutableState<T>, value: T) {
    state.value = value
}

/**
 * The sheet opened, as ImportWorkoutAction calls it: NewWorkoutEffect's show (ModalBottomSheetState's animateTo(Expanded),
 * which ExpandSheetCoroutine2 / expandSheet call, is internal in compose-material).
 */
suspend fun ExpandSheetCoroutine(sheetState: androidx.compose.material.ModalBottomSheetState) = NewWorkoutEffect(sheetState)

package app.workout.ui2

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ActionsInWorkout

/** The entries being chosen for an action on several of them (null while none is being chosen). */
fun MutableState<ActionsInWorkout?>.getSelectedWorkoutItem(): ActionsInWorkout? = value

/*
 * Builds a delete event for an exercise and puts it in the integration state with the superserie
 * integration dialog flag set. If a superserie is given, the event carries both the exercise and
 * the superserie; otherwise it carries only the exercise.
 */
package app.workout.coroutines

import app.workout.coroutines.CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.DeleteEvent

fun CreateNewWorkoutViewModel.deleteExerciseWithIntegrationJob(
    superSerieItem: WorkoutSuperSerieItem?,
    exerciseItem: WorkoutExerciseItem
) {
    val deleteEvent = superSerieItem?.let {
        DeleteEvent.DeleteSuperSerieAction(
            exercise = exerciseItem,
            superSerie = superSerieItem
        )
    } ?: DeleteEvent.DeleteExerciseAction(
        exercise = exerciseItem
    )
    // The whole state object is replaced, so any field not named here takes its constructor
    // default.
    integrationState.value = StateWorkoutIntegrationEvent(
        deleteWorkoutIntegrationActions = deleteEvent,
        showDialogDeleteSuperserieIntegration = true
    )
}

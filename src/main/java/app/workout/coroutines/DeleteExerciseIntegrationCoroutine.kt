/*
 * Opens the delete confirmation for a workout entry by replacing the view model's integration
 * state in one synchronous call. Nothing here suspends.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.DeleteEvent

class DeleteExerciseIntegrationCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem?,
    private val exerciseItem: WorkoutExerciseItem,
) {

    operator fun invoke() = with(viewModel) {
        // The pending action decides what the dialog deletes once confirmed. A non-null super
        // serie selects the super serie action, and a null one targets only the exercise.
        integrationState.value = WorkoutIntegrationEventState(
            showDialogDeleteExerciseIntegration = true,
            deleteWorkoutIntegrationActions = if (superSerieItem != null) {
                //is SUPER SERIE
                DeleteEvent.DeleteSuperSerieAction(
                    exercise = exerciseItem,
                    superSerie = superSerieItem
                )
            } else {
                //is EXERCISE
                DeleteEvent.DeleteExerciseAction(exercise = exerciseItem)
            }
        )
    }
}

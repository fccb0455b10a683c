package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import workoutevents.DeleteEvent

/**
 * Asks for delete confirmation; the popup's event carries the super serie when the exercise
 * belongs to one, otherwise only the exercise.
 */
class DeleteExerciseIntegrationCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val superSerieItem: WorkoutSuperSerieItem?,
    private val exerciseItem: WorkoutExerciseItem,
) {

    operator fun invoke() = with(viewModel) {
        integrationState.value = SeeWorkoutViewModel.WorkoutIntegrationEventState(
            showDeleteExercisePopup = true,
            deleteEvent = if (superSerieItem != null) {
                //is SUPER SERIE
                DeleteEvent.DeleteSuperSerieAction(
                    exerciseItem = exerciseItem,
                    superSerieItem = superSerieItem
                )
            } else {
                //is EXERCISE
                DeleteEvent.DeleteExerciseAction(exerciseItem = exerciseItem)
            }
        )
    }
}

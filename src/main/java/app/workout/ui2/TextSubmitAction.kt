package app.workout.ui2

import app.workout.coroutines.SeeWorkoutViewModel
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.toBlockDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem

/**
 * What follows the workout menu's update once the service accepted the changed workout (SeeWorkoutViewModel.updateWorkout):
 * the workout shown again (the update left the screen loading) and the member told, with the workout's name.
 */
class TextSubmitAction(
    private val viewModel: SeeWorkoutViewModel,
    private val onMessage: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshUiState()
        onMessage(viewModel.workoutDetails.name)
    }
}

/** A workout's entry as the service takes it (the workout menu's data for the reorder screen). */
internal fun WorkoutItem.toWorkoutBlockDetail(): WorkoutBlockDto = toBlockDto()

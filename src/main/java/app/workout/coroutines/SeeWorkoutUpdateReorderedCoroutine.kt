package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reordered workout handed back by ReorderableWorkoutActivity ("WORKOUT_SCREEN") replaces the
 * see-workout screen's items, as CreateNewWorkoutViewModel.updateReorderedWorkoutContinuation does
 * for the workout being created; CallbackDispatcher's see-workout case launches it.
 */
class SeeWorkoutUpdateReorderedCoroutine(
    private val viewModel: SeeWorkoutViewModel,
    private val workoutDto: WorkoutDataDto,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = SeeWorkoutViewModel.SeeWorkoutUiState(loading = true)
        viewModel.workoutItems = workoutDto.toWorkoutUiData().details
        viewModel.processWorkout(false, false)
    }
}

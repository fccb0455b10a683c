/*
 * Replaces the create-workout items with the details of a reordered workout DTO after setting the
 * loading state, then reprocesses them. The class wraps that call as a suspend lambda over a
 * CoroutineScope, and it ignores both the scope and the continuation.
 */
package app.workout.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData

internal suspend fun CreateNewWorkoutViewModel.updateReorderedWorkoutContinuation(dto: WorkoutDataDto) {
    uiState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
        loading = true
    )
    workoutItems = dto.toWorkoutUiData().details
    processWorkout(false, false)
}

/** The call above as a coroutine block, the form CallbackDispatcher's create-workout case constructs and launches. */
class UpdateReorderedWorkoutContinuation(
    private val viewModel: CreateNewWorkoutViewModel,
    private val dto: WorkoutDataDto,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.updateReorderedWorkoutContinuation(dto) }
}

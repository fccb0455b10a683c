/*
 * Searches for exercises from an outside origin and merges them into the booking workout,
 * reporting each step through the view model's integrationState. It first shows a sync dialog,
 * then runs the repository search on the IO dispatcher and compares the results with the current
 * list by exercise id. On success, the flow either opens an overwrite dialog with the results or
 * adds them directly. On failure, it sets an error state.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

internal class BookingSearchIntegrationCoroutine(
    private val viewModel: BookingWorkoutViewModel,
    private val origin: WorkoutMobileOrigin
) {
    suspend operator fun invoke() {
        viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(showSyncDialog = true)

        val result = withContext(Dispatchers.IO) {
            viewModel.machinesRepository.searchWorkoutIntegration(origin)
        }
        when (result) {
            is Result.Success -> {
                val bookingReplace =
                    withContext(Dispatchers.IO) {
                        // Matches look inside super series too: a result with idExercise 7 counts
                        // as already present when a super serie in the list holds exercise 7, even
                        // if no top-level exercise has that id.
                        result.data.any { item ->
                            viewModel.workoutItems.any {  workoutItem->
                                (workoutItem is WorkoutExerciseItem && workoutItem.idExercise == item.idExercise) ||
                                (workoutItem is WorkoutSuperSerieItem && workoutItem.exercises.any { it.idExercise == item.idExercise })
                            }
                        }
                    }
                // An exercise of the result is already in the list: ask whether to replace it
                if (bookingReplace) {
                    viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(
                        showDialogOverwrite = true,
                        listToOverwrite = result.data
                    )
                }
                // None of the exercises is in the list yet: add them
                else {
                    viewModel.updateExerciseIntegrationItems(result.data, isSelectCurrentExercise = false)
                }
            }

            is Result.Failure -> {
                // The failure's contents are not read here; only the error flag is set.
                viewModel.integrationState.value = BookingWorkoutViewModel.WorkoutIntegrationState(responseError = true)
            }
        }
    }
}

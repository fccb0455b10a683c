/*
 * Fetches exercise details for an integration origin and decides how to apply them to the workout
 * being viewed. It first publishes a loading state and then queries the repository on the IO
 * dispatcher. If any received exercise already appears in the workout, the details are passed to
 * the UI in a state that shows an overwrite dialog. Otherwise they are synced straight into the
 * workout items. A failed request publishes an error state.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchWorkoutIntegration(
    private val viewModel: SeeWorkoutViewModel,
    private val origin: WorkoutMobileOrigin
) {
    suspend fun run() {
        viewModel.integrationState.value = WorkoutIntegrationEventState(loading = true)
        when (val response = withContext(Dispatchers.IO) {
            viewModel.machinesRepository.searchWorkoutIntegration(origin)
        }) {
            is Result.Success -> {
                val integrationDetails = response.data
                // True when any received exercise is already part of the workout
                val existToReplace = withContext(Dispatchers.IO) {
                    integrationDetails.any { detail ->
                        viewModel.workoutItems.any { item ->
                            if (item is WorkoutExerciseItem) {
                                item.idExercise == detail.idExercise
                            } else if (item is WorkoutSuperSerieItem) {
                                item.exercises.any { it.idExercise == detail.idExercise }
                            } else {
                                false
                            }
                        }
                    }
                }
                if (existToReplace) {
                    // The details are kept in the state together with the dialog flag instead of
                    // being applied now.
                    viewModel.integrationState.value = WorkoutIntegrationEventState(
                        listToOverwrite = integrationDetails,
                        showDialogOverwrite = true
                    )
                } else {
                    viewModel.syncExerciseItems(integrationDetails, false)
                }
            }
            is Result.Failure -> {
                viewModel.integrationState.value =
                    WorkoutIntegrationEventState(responseError = true)
            }
        }
    }
}

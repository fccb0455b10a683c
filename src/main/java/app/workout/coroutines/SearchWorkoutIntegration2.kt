/*
 * Fetches the exercises for an integration origin and turns the outcome into the view model's
 * integration state. invoke first publishes a loading state, then FetchResult asks the machines
 * repository on Dispatchers.Default. On success, ExistToReplace compares the fetched exercises
 * with the current workout items: any overlap yields a state that asks for an overwrite dialog and
 * carries the fetched list, and no overlap hands the list straight to updateExerciseIntegration. A
 * failure yields a state with responseError set.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchWorkoutIntegration2(
    viewModel: CreateNewWorkoutViewModel,
    origin: WorkoutMobileOrigin
) {
    private val viewModel = viewModel
    private val origin = origin
    suspend operator fun invoke() {
        // Loading is published before the fetch, and each later branch except the direct update
        // swaps in a new state object.
        viewModel.integrationState.value =
            CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(loading = true)
        val result = FetchResult(
            viewModel,
            origin
        )()
        if (result is Result.Success) {
            val existToReplace = withContext(Dispatchers.Default) {
                ExistToReplace(
                    result,
                    viewModel
                )()
            }
            // For example, with fetched ids [3, 7] and a superset holding exercise 7 this is true,
            // so the list waits in listToOverwrite until the dialog is answered.
            if (existToReplace) {
                viewModel.integrationState.value =
                    CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
                        listToOverwrite = result.data,
                        showDialogOverwrite = true
                    )
            } else {
                // With no overlap the list is applied at once, and integrationState is not reset
                // here.
                viewModel.updateExerciseIntegration(
                    result.data,
                    false
                )
            }
        } else if (result is Result.Failure) {
            viewModel.integrationState.value =
                CreateNewWorkoutViewModel.StateWorkoutIntegrationEvent(
                    responseError = true
                )
        }
    }

    private class FetchResult(
        viewModel: CreateNewWorkoutViewModel,
        origin: WorkoutMobileOrigin
    ) {
        private val viewModel = viewModel
        private val origin = origin
        suspend operator fun invoke(): Result<List<WorkoutExerciseItem>> =
            withContext(Dispatchers.Default) {
                viewModel.machinesRepository.searchWorkoutIntegration(origin)
            }
    }

    /**
     * Whether any fetched exercise is already in the workout, on its own or inside a superset
     */
    private class ExistToReplace(
        result: Result.Success<List<WorkoutExerciseItem>>,
        viewModel: CreateNewWorkoutViewModel
    ) {
        private val result = result
        private val viewModel = viewModel
        suspend operator fun invoke(): Boolean {
            // A match is a plain exercise with the same idExercise or that id among a superset's
            // exercises. any stops at the first hit, and an empty fetched list gives false.
            return result.data.any { newItem ->
                viewModel.workoutItems.any { elem ->
                    (elem is WorkoutExerciseItem && newItem.idExercise == elem.idExercise) ||
                            (elem is WorkoutSuperSerieItem && newItem.idExercise in elem.exercises.map { exerciseElem -> exerciseElem.idExercise })
                }
            }
        }
    }
}

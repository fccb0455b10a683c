/*
 * Loads the exercise bank on the IO dispatcher. On success it stores the bank in the view model
 * and refilters, and on failure it shows the no-data error state.
 */
package app.workout.coroutines

import app.result.Result
import com.zalnerix.common.entities.api.workout.exercisesbank.isEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindNewExerciseCoroutine(private val viewModel: AddOrReplaceExerciseViewModel) {

    suspend operator fun invoke() {
        when (val result = withContext(Dispatchers.IO) {
            viewModel.exercisesBankRepository.getExercisesBank(
                timestamp = 0.takeIf {
                    viewModel.exercisesBank?.isEmpty() ?: false
                }
            )
        }) {
            is Result.Success -> {
                val (status, exercisesBank) = result.data
                // Any status other than 200 leaves the view model untouched.
                when (status) {
                    200 -> {
                        viewModel.exercisesBank = exercisesBank
                        //After get database load data to filter
                        viewModel.filterExercise(filter = null)
                    }
                }
            }
            is Result.Failure -> {
                viewModel.mutableState.value = AddOrReplaceExerciseViewModel.AddOrReplaceExerciseState(
                    errorNotData = true
                )
            }
        }
    }
}

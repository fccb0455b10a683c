/*
 * Prepares the create-workout screen and restores a saved draft when one exists. On the IO
 * dispatcher, it reads a JSON string stored under the create-workout key in the view model's
 * preferences. Gson parses that string into a WorkoutDataDto, which is then converted to UI data.
 */
package app.workout.coroutines

import com.google.gson.Gson
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreateNewWorkoutInitDataCoroutine(
    private val viewModel: CreateNewWorkoutViewModel
) {
    suspend operator fun invoke() {
        val draft = withContext(Dispatchers.IO) {
            readDraft(viewModel.workoutSaveableManager.workoutPreferences.createWorkoutKey)
        }

        // With a draft, the name and items are restored and the state only flags an active
        // session. Without one, a fresh name is built and published along with the current items.
        if (draft != null) {
            viewModel.workoutName = draft.name
            viewModel.workoutItems = draft.details
            viewModel.uiState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(currentSessionActive = true)
        } else {
            viewModel.workoutName = viewModel.buildWorkoutName()
            viewModel.uiState.value = CreateNewWorkoutViewModel.StateCreateNewWorkout(
                name = viewModel.workoutName,
                workoutItems = viewModel.workoutItems
            )
        }
    }

    private fun readDraft(key: String): WorkoutUiData? {
        val workoutDataJson =
            viewModel.workoutSaveableManager.workoutPreferences.preferences
                .getString(key, null)
                ?: return null

        val dto = Gson().fromJson(workoutDataJson, WorkoutDataDto::class.java)
        return dto.toWorkoutUiData()
    }
}

/*
 * Renames the template held by a save-to-my-workouts view model and publishes a fresh UI state
 * built from it. The name is set before the state is rebuilt, so myWorkoutData carries the new
 * name. Loading and saveError are both set to false.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

// Compiled block source from updateWorkoutName in SaveToMyWorkoutsViewModel.
class UpdateWorkoutNameLambda(
    private val viewModel: SaveToMyWorkoutsViewModel,
    private val name: String
) { operator fun invoke() {
        viewModel.template.name = name
        viewModel._uiState.value = SaveToMyWorkoutsViewModel.StateSaveWorkoutUI(
            loading = false,
            saveError = false,
            imageUri = viewModel.imageUri,
            myWorkoutData = MyWorkoutTemplate(
                name = viewModel.template.name,
                isFavorite = viewModel.template.isFavorite,
                base64photo = viewModel.template.base64photo
            )
        )
    }
}

package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

class SaveToMyWorkoutsCloseDialog(
    private val viewModel: SaveToMyWorkoutsViewModel,
) {

    /**
     * Resets the screen state to a fresh StateSaveWorkoutUI, keeping only the image URI and the
     * template's name, favorite flag and photo.
     */
    fun close() {
        viewModel._uiState.value = SaveToMyWorkoutsViewModel.StateSaveWorkoutUI(
            imageUri = viewModel.imageUri,
            myWorkoutData = MyWorkoutTemplate(
                viewModel.template.name,
                viewModel.template.isFavorite,
                viewModel.template.base64photo
            )
        )
    }
}

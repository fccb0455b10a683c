package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

class SaveToMyWorkoutsCloseDialog(
    private val viewModel: SaveToMyWorkoutsViewModel,
) {

    /**
     * Resets the screen state to a fresh SaveWorkoutUiState, keeping only the image URI and the
     * template's name, favorite flag and photo.
     */
    fun close() {
        viewModel.uiState.value = SaveToMyWorkoutsViewModel.SaveWorkoutUiState(
            imageUri = viewModel.imageUri,
            template = MyWorkoutTemplate(
                viewModel.template.name,
                viewModel.template.isFavorite,
                viewModel.template.base64photo
            )
        )
    }
}

/*
 * Sets the template's favourite flag, then publishes a new save-screen UI state. That state holds
 * a template copy built from the name, flag and photo, plus the current image URI.
 */
package app.workout.coroutines

import android.net.Uri
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

class SaveFavoriteTemplateCoroutine(
    private val viewModel: SaveToMyWorkoutsViewModel,
    private val favorite: Boolean
) {
    suspend operator fun invoke() {
        // The shared template is changed first, so the copy below reads the new flag and the
        // change stays on the view model.
        viewModel.template.isFavorite = favorite
        val myWorkoutTemplate = MyWorkoutTemplate(
            viewModel.template.name,
            viewModel.template.isFavorite,
            viewModel.template.base64photo
        )
        // A null URI is passed into the new state unchanged.
        val imageUri: Uri? = viewModel.imageUri
        viewModel._uiState.value =
            SaveToMyWorkoutsViewModel.StateSaveWorkoutUI(
                myWorkoutData = myWorkoutTemplate,
                imageUri = imageUri
            )
    }
}

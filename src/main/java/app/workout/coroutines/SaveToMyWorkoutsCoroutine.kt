/*
 * Saves the current template under argsWorkoutId on the IO dispatcher. On success it flags the
 * confirmation and removes the Pictures directory under filesDir. On failure it flags saveError
 * and republishes the current template fields and imageUri, so the screen keeps its data.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.asFail
import app.result.asSuccess

suspend fun SaveToMyWorkoutsViewModel.saveToMyWorkoutsCoroutine() {
    val saved = withContext(Dispatchers.IO) {
        workoutRepository.saveWorkout(
            argsWorkoutId, MyWorkoutTemplate(
                template.name,
                template.isFavorite,
                template.base64photo
            )
        )
    }
    saved.asSuccess {
        _uiState.value = uiStateFlow.value.copy(
            loading = false,
            onSavedWorktoutConfirm = true
        )
        val directory = File(context.filesDir, "Pictures")
        if (!directory.exists()) {
            directory.mkdir()
        }
        if (directory.isDirectory) {
            // listFiles returns null when the path can't be listed, and the forEach is then
            // skipped; each File.delete returns false instead of throwing on failure.
            directory.listFiles()?.forEach {
                it.delete()
            }
            // File.delete removes a directory only when it is empty.
            directory.delete()
        }
    }.asFail {
        val newStateData = MyWorkoutTemplate(
            template.name,
            template.isFavorite,
            template.base64photo
        )
        // On failure loading is cleared and the template is rebuilt from the current fields.
        _uiState.value = uiStateFlow.value.copy(
            loading = false,
            saveError = true,
            onSavedWorktoutConfirm = false,
            imageUri = imageUri,
            myWorkoutData = newStateData
        )
    }

}

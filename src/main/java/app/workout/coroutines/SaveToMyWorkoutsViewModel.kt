/*
 * Holds the state of the save-to-my-workouts screen: a template and an optional image URI live on
 * the view model, and each state published on uiStateFlow is a snapshot built from them. When the
 * permission state changes, updatePermissionsGranted stores it and publishes a new state that
 * carries a copy of the template's name, favorite flag and photo.
 */
package app.workout.coroutines

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.PermissionRevocationState
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import data.WorkoutRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SaveToMyWorkoutsViewModel(
    internal val context: Context,
    private val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val argsWorkoutId: String,
) : ViewModel() {

    internal val _uiState: MutableStateFlow<StateSaveWorkoutUI> = MutableStateFlow(StateSaveWorkoutUI())
    val uiStateFlow: StateFlow<StateSaveWorkoutUI> = _uiState.asStateFlow()
    private var permissions: PermissionRevocationState? = null
    internal val template: MyWorkoutTemplate = MyWorkoutTemplate()
    internal var imageUri: Uri? = null

    fun updatePermissionsGranted(permissionsState: PermissionRevocationState) {
        viewModelScope.launch {
            permissions = permissionsState
            // Built as a new MyWorkoutTemplate from three of template's fields rather than passing
            // template itself.
            val myWorkoutData = MyWorkoutTemplate(template.name, template.isFavorite, template.base64photo)
            // Replaces the whole state: loading, saveError and onSavedWorktoutConfirm go back to
            // their false defaults, whatever they were before.
            _uiState.value = StateSaveWorkoutUI(
                permissions = permissions,
                imageUri = imageUri,
                myWorkoutData = myWorkoutData,
            )
        }
    }

    data class StateSaveWorkoutUI(
        val loading: Boolean = false,
        val saveError: Boolean = false,
        val permissions: PermissionRevocationState? = null,
        val imageUri: Uri? = null,
        val myWorkoutData: MyWorkoutTemplate = MyWorkoutTemplate(),
        val onSavedWorktoutConfirm: Boolean = false,
    )
}

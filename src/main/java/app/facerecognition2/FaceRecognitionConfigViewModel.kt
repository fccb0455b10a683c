package app.facerecognition2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.FaceRecognitionRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds state for the facial ID setup flow. The repositories are public so savePhotoToFacialId can
 * call them directly.
 */
class FaceRecognitionConfigViewModel(
    val settingsRepository: SettingsRepository,
    val faceRecognitionRepository: FaceRecognitionRepository
) : ViewModel() {
    var photoUri: Uri? = null
    /**
     * Written by savePhotoToFacialId and exposed read-only through isLoading.
     */
    val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** Sends the edited photo as the facial ID; onSuccess runs once it is stored. */
    fun uploadPhoto(uri: Uri?, context: Context, onSuccess: () -> Unit) {
        loadingState.value = true
        viewModelScope.launch { savePhotoToFacialId(uri, { ok -> if (ok) onSuccess() }, this@FaceRecognitionConfigViewModel, context) }
    }

    /** A new photo file for the camera; its URI is kept in photoUri for the editor. */
    fun createPhotoUri(context: Context): Uri =
        app.ui.support.DateUtils.getUriForFile(context, app.ui.support.DateUtils.createImageFile(context)).also { photoUri = it }
}

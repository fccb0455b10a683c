/*
 * Reads the photo named by the URI's last path segment as Base64 and uploads it as the facial ID;
 * if the upload succeeds, it refetches settings and stores them. onFinished gets true only for a
 * successful upload, and false for a failed upload or a null URI or segment.
 */
package app.facerecognition2

import android.content.Context
import android.net.Uri
import app.result.Result
import app.ui.support.DateUtils
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun savePhotoToFacialId(
    photoUri: Uri?,
    onFinished: (Boolean) -> Unit,
    viewModel: FaceRecognitionConfigViewModel,
    context: Context,
) {
     photoUri?.lastPathSegment?.let { fileName ->
        withContext(Dispatchers.Default) { DateUtils.readPhotoBase64(context, fileName) }.let { base64 ->
            withContext(Dispatchers.IO) { viewModel.faceRecognitionRepository.uploadPhoto(base64) }.let { result ->
                run {
                    if (result is Result.Success) {
                        // Settings are refreshed only after a successful upload, and a failed
                        // fetch does not change the value passed to onFinished.
                        withContext(Dispatchers.IO) { viewModel.settingsRepository.fetchSettings() }.let { updateSettings ->
                            if (updateSettings is Result.Success) viewModel.settingsRepository.saveSettings(updateSettings.data as SettingsData)
                        }
                    }
                    onFinished(result is Result.Success)
                }
            }
        }
    } ?: run { onFinished(false) }
    // This clears the flag that uploadPhoto set, after either outcome.
    viewModel.loadingState.value = false
}

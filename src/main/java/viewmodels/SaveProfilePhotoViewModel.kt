package viewmodels

import android.content.Context
import android.graphics.Color
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.profile.ChangeProfileAvatarRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveProfilePhotoViewModel(
    val settingsRepository: SettingsRepository,
    val changeProfileAvatarRepository: ChangeProfileAvatarRepository
) : ViewModel() {
    /**
     * One-shot event: a new observer does not get a value that was already handled.
     */
    val avatarResult = SingleLiveEvent<Result<String>>()

    /** The colour of the editor's labels, drawn over the dark crop background. */
    fun getTextColor(): Int = Color.WHITE

    /**
     * Uploads the cropped photo named [fileName] (a file of the app's cache folder, where the
     * cropper writes) as the member's avatar; avatarResult gets the new avatar URL or the error.
     */
    fun saveProfilePhotoUri(context: Context, fileName: String) {
        avatarResult.value = Result.Loading
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val file = context.cacheDir.walkTopDown().firstOrNull { it.name == fileName }
                    ?: File(context.cacheDir, fileName)
                runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.fold(
                    { changeProfileAvatarRepository.changeProfileAvatar(it) },
                    { app.result.Result.Failure<String>(exception = it) }
                )
            }
            avatarResult.value = when (result) {
                is app.result.Result.Success -> Result.Success(result.data)
                is app.result.Result.Failure -> Result.Error(result.exception)
            }
        }
    }
}

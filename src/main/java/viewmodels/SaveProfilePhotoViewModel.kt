package viewmodels

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.profile.ChangeProfileAvatarRepository
import kotlinx.coroutines.launch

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
     * cropper writes) as the member's avatar (saveImageInBase64); avatarResult gets the new avatar URL.
     */
    fun saveProfilePhotoUri(context: Context, fileName: String) {
        viewModelScope.launch { saveImageInBase64(context, fileName) }
    }
}

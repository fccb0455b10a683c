package chat.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository

/**
 * The group video call's view model, as KoinModules builds it. Missing from the sources; the group
 * call screen (VideoCallGroupFragment, not in the build yet) adds the call's members.
 */
class VideoCallGroupViewModel(
    context: Context,
    settingsRepository: SettingsRepository
) : ViewModel()

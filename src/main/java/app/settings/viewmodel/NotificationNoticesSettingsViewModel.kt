package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.polls.PollsRepository
import app.gym.SingleLiveEvent
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository

class NotificationNoticesSettingsViewModel (
    internal val context: Context,
    internal val notificationNoticesSettingsRepository: NotificationNoticesSettingsRepository,
    internal val pollsRepository: PollsRepository,
    internal val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Stored locally on success; it must be set before checkNotification runs, since the saved
     * value comes from here, not from the argument.
     */
    internal var notificationEnabled = false

    /**
     * Success sends an empty string, so observers should react to the event, not its text.
     */
    val successMessage = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()

}

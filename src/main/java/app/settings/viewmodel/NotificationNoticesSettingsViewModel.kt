package app.settings.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.polls.PollsRepository
import app.gym.SingleLiveEvent
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import com.zalnerix.settings.ui.NoticesState
import com.zalnerix.settings.ui.NotificationNoticesState
import com.zalnerix.settings.ui.UpdateNoticesSetting
import kotlinx.coroutines.launch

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

    /** The screen's loading flag, read for the first frame. */
    val state = NoticesScreenState()

    /** A request in progress (the switches locked). */
    val viewState = MutableLiveData<NotificationNoticesState>()

    /** A switch's value loaded for the screen. */
    val settingViewState = MutableLiveData<NoticesState>()

    /** Whether the member wants news notices (push notifications), as last stored. */
    fun getNewsNotice(): Boolean = settingsRepository.settingsPreferences.memberPreferenceNotification

    /** Whether the member wants the polls about classes, as last stored. */
    fun getClassNotice(): Boolean = settingsRepository.settingsPreferences.prefs.getBoolean(
        settingsRepository.settingsPreferences.memberPermissionWantPollsKey, false
    )

    /** Sends a switch's change (checkNotification or checkWantPolls), loading meanwhile. */
    fun onUpdate(update: UpdateNoticesSetting) {
        viewState.value = NotificationNoticesState.LoadingState(true)
        viewModelScope.launch {
            when (update) {
                is UpdateNoticesSetting.ActionNotice -> {
                    notificationEnabled = update.isChecked
                    checkNotification(update.isChecked)
                }
                is UpdateNoticesSetting.ActionNewClass -> checkWantPolls(update.isChecked)
            }
            viewState.value = NotificationNoticesState.LoadingState(false)
        }
    }
}

/** The notification settings screen's loading flag (the layout's loadingState). */
class NoticesScreenState(val loadingState: Boolean = false)

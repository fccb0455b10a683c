package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.navigation.SelectorScreen
import app.repository.AcceptLopdRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository

class TermsConditionsViewModel(
    context: Context,
    val settingsRepository: SettingsRepository,
    val acceptLopdRepository: AcceptLopdRepository,
    val notificationRepository: NotificationNoticesSettingsRepository
) : ViewModel() {
    /**
     * One-shot events for the terms screen; accepted is set by SendTermsResultCoroutine.
     */
    val message = SingleLiveEvent<String>()
    val accepted = SingleLiveEvent<Boolean>()
    val uiState = SingleLiveEvent<SelectorScreen>()
}

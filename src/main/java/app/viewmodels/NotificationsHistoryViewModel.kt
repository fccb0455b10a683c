/*
 * A ViewModel that takes two repositories as plain constructor parameters and has no body, so it
 * keeps neither after construction.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import notifications.NotificationsHistoryRepository
import app.repository.SettingsRepository

class NotificationsHistoryViewModel(
    settingsRepository: SettingsRepository,
    notificationsHistoryRepository: NotificationsHistoryRepository
) : ViewModel()

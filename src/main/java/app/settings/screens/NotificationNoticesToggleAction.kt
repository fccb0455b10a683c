/*
 * On a checkbox change, shows the loading frame, records the new value on the view model, and
 * launches checkNotification with it in the view model scope.
 */
package app.settings.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import app.settings.viewmodel.checkNotification
import kotlinx.coroutines.launch

internal class NotificationNoticesToggleAction(
    private val fragment: NotificationNoticesSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(isNotifWantedCheckBox: Boolean) {
        fragment.binding.loadingFrame.visibility = View.VISIBLE
        // This is set synchronously before the coroutine is launched, so notificationEnabled
        // already holds the new value when checkNotification runs.
        fragment.notificationNoticesViewModel.notificationEnabled = isNotifWantedCheckBox
        fragment.notificationNoticesViewModel.viewModelScope.launch {
            fragment.notificationNoticesViewModel
                .checkNotification(isNotifWantedCheckBox)
        }
    }
}

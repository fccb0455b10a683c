/*
 * Shows the loading frame, then launches checkWantPolls with the received boolean in the
 * notification view model's scope, so the work continues even if the fragment's view is recreated.
 */
package app.settings.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment
import app.settings.viewmodel.checkWantPolls
import kotlinx.coroutines.launch

internal class NotificationNoticesLoadAction(
    private val fragment: NotificationNoticesSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(callback: Boolean) {
        fragment.binding.loadingFrame.visibility = View.VISIBLE
        fragment.notificationNoticesViewModel.viewModelScope.launch {
            fragment.notificationNoticesViewModel.checkWantPolls(callback)
        }
    }
}

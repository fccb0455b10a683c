/*
 * Confirm action for deleting the account. It shows the loading frame and hides the button layout,
 * so the action cannot be tapped again meanwhile. It then runs deleteAccount in the view model
 * scope, which outlives the fragment's view.
 */
package app.settings.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.DeleteAccountSettingsFragment
import app.dialogs.ResultDialogFragment
import kotlinx.coroutines.launch
import app.settings.viewmodel.deleteAccount

internal class DeleteAccountActionHandler(
    private val fragment: DeleteAccountSettingsFragment
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.binding.loadingFrame.visibility = View.VISIBLE
        fragment.binding.buttonLayout.visibility = View.GONE
        fragment.deleteAccountViewModel.viewModelScope.launch {
            fragment.deleteAccountViewModel.deleteAccount()
        }
    }
}

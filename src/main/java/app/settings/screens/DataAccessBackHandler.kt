/*
 * Dialog action listener that triggers the host activity's back navigation and does nothing while
 * no activity is attached.
 */
package app.settings.screens

import app.dialogs.ResultDialogFragment
import com.zalnerix.settings.ui.DataAccessSettingsFragment

internal class DataAccessBackHandler(
    private val fragment: DataAccessSettingsFragment
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.activity?.onBackPressed()
    }
}

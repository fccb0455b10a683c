/*
 * Dialog action listener that triggers back navigation and then finishes the host activity; both
 * calls are skipped when no activity is attached.
 */
package app.settings.screens

import app.dialogs.ResultDialogFragment
import com.zalnerix.settings.ui.DataDownloadSettingsFragment

internal class DataDownloadBackHandler(
    private val fragment: DataDownloadSettingsFragment
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.activity?.onBackPressed()
        fragment.activity?.finish()
    }
}

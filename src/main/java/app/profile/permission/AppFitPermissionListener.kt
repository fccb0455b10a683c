package app.profile.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialogs.DialogActionListener
import com.zalnerix.profile.ui.fragments.AppFitFragment

/**
 * When shouldRequestPermission is true, accepting asks the view model for permissions again; otherwise
 * it opens the system settings page for this app.
 */
class AppFitPermissionListener(
    private val shouldRequestPermission: Boolean,
    private val fragment: AppFitFragment
) : DialogActionListener {
    override fun onCancel() {}

    override fun onAccept() {
        if (shouldRequestPermission) {
            fragment.apply {
                viewModel.requestPermissions(this)
            }
        } else {
            // open the app's details page in the system settings
            fragment.context?.let { context ->
                val appBundle: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Needed because startActivity is called with a plain Context, not an activity.
                appBundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Uses the fragment's own package so settings shows this app's details page.
                val uri: Uri = Uri.fromParts("package", fragment.context?.packageName, null)
                appBundle.data = uri
                context.startActivity(appBundle)
            }
        }
    }
}

/*
 * Responds to the permissions dialog for VideoCallActivity. Accepting closes the activity, while
 * cancelling either opens the app's system details screen or asks for the activity's permissions
 * again, depending on openSettings.
 */
package app.navargs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalnerix.chat.ui.activities.VideoCallActivity
import app.dialogs.PermissionsDialogFragment

class VideoCallPermissionListener(
    val openSettings: Boolean,
    val activity: VideoCallActivity,
) : PermissionsDialogFragment.PermissionsListener {

    override fun onAccept() {
        activity.finish()
    }

    override fun onCancel() {
        if (openSettings) {
            with(activity) {
                // The flag is raised before the settings screen starts, and the URI built from the
                // activity's package name selects this app's details page.
                permissionPending.set(true)
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", packageName, null)
                    }
                )
            }
        } else {
            activity.requestMultiplePermissions.launch(activity.permissions)
        }
    }
}

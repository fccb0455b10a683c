package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * NotificationHistoryActivity's arguments: the push it was opened from (GenericNotification puts
 * "idPush" and "message" in the tap's intent), none when opened from the app.
 */
data class NotificationHistoryArgs(
    val idPush: Int = -1,
    val message: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationHistoryArgs =
            NotificationHistoryArgs(bundle.getInt("idPush", -1), bundle.getString("message"))
    }
}

/*
 * Wraps NotificationPushScreen for the navigation graph. It turns the route's arguments into that
 * screen's push configuration and back action.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.notifications.NotificationPushScreen
import com.zalnerix.common.entities.uimodel.notifications.NotificationPushConfig
import navargs.NotificationHistoryArgs

/**
 * The notification history; opened from a push, it shows that push first.
 */
@Composable
fun NotificationHistoryScreen(
    navController: NavHostController,
    onBackPressed: () -> Unit,
    args: NotificationHistoryArgs
) {
    // A non-null message is the sign that the screen was opened from a push. The push id and
    // message travel together in NotificationPushConfig, and back goes to the caller's
    // onBackPressed.
    NotificationPushScreen(
        isFromPushNotification = args.message != null,
        notificationPushConfig = NotificationPushConfig(args.idPush, args.message),
        onClickBack = onBackPressed
    )
}

/*
 * Connects the activity to the history screen by passing a remembered nav controller, the
 * activity's back handler as a callback, and its arguments.
 */
package com.zalnerix.notifications.activity

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import screens.NotificationHistoryScreen

@Composable
fun NotificationHistoryContent(
    activity: NotificationHistoryActivity
) {
    NotificationHistoryScreen(
        rememberNavController(), onBackPressed = activity::onBackPressed, args = activity.args
    )
}

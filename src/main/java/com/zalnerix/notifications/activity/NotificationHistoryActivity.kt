/*
 * Shows the notification history screen inside the shared scaffold, passing this activity to the
 * content composable, which reads its navigation arguments and back handling.
 */
package com.zalnerix.notifications.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.navArgs
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import navargs.NotificationHistoryArgs
import ui.base.FontScaleActivity

class NotificationHistoryActivity : FontScaleActivity() {

    /**
     * This is read lazily from the launching intent's extras, so it is first resolved when the
     * content composes.
     */
    val args by navArgs<NotificationHistoryArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                NotificationHistoryContent(this)
            }
        }
    }
}

/*
 * Listens for the custom-color broadcast action. It copies the current color from the view model's
 * settings repository into the activity's colorCustom state, which sets the selected tab color.
 */
package com.zalnerix.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.Color

class ColorChangeReceiver(
    private val activity: HomeActivity
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM") {
            activity.colorCustom.value = Color(activity.getViewModel().settingsRepository.colorFlow.value)
        }
    }
}

package com.zalnerix.health.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * BroadcastReceiver that finishes the activity when the sign-off broadcast arrives.
 */
class SignOffReceiver(private val activity: RegisterWeightActivity) : BroadcastReceiver() {
    /**
     * Only the sign-off action finishes the activity; a null intent or any other action is
     * ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "com.Zaltalin.TgApp.SIGN_OFF") {
            // Holds the activity directly, so it must be unregistered when that activity is
            // destroyed.
            activity.finish()
        }
    }
}

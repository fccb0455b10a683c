/*
 * Builds a lifecycle callback that registers the color receiver for the custom-color action on
 * every ON_RESUME and ignores all other events.
 */
package com.zalnerix.home

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle

fun LifecycleReceiverRegister(
    context: Context,
    receiver: ColorChangeReceiver
): (Lifecycle.Event) -> Unit = { event ->
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            val intent = IntentFilter("com.Zaltalin.TgApp.CHANGE_COLOR_CUSTOM")
            context.registerReceiver(receiver, intent)
        }
        else -> Unit
    }
}

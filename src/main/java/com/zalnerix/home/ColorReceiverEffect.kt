/*
 * Supplies the DisposableEffect result for the color receiver, built by ReceiverDisposable from
 * the context.
 */
package com.zalnerix.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import app.home.ReceiverDisposable

fun DisposableEffectScope.ColorReceiverEffect(
    context: Context,
    receiver: ColorChangeReceiver
) = ReceiverDisposable(context, receiver)

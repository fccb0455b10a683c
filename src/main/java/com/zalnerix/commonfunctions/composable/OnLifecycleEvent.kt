/*
 * Forwards the host lifecycle's events to a callback while the composable stays in the
 * composition, with one observer registered per lifecycle owner.
 */
package com.zalnerix.commonfunctions.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Hands every lifecycle event of the hosting screen to dispatch while this composable is shown. */
@Composable
fun OnLifecycleEvent(dispatch: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The callback is read through this state so that a new lambda from recomposition is used
    // without registering the observer again.
    val currentDispatch by rememberUpdatedState(dispatch)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentDispatch(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/*
 * Marks the scrollbar as dragged on any press or long press, and stores the track's full height in
 * pixels into scrollOffset.
 */
package app.calvadex

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.ScrollbarPointerEffect(
    dragging: MutableState<Boolean>,
    scrollOffset: MutableState<Float>,
    scrollState: BoxWithConstraintsScope,
) {
    // Press and long press run the same code; passing null for onDoubleTap adds no double-tap
    // handler.
    detectTapGestures(
        onDoubleTap = null,
        onLongPress = {
            dragging.value = true
            scrollOffset.value = scrollState.maxHeight.toPx()
        },
        onPress = {
            dragging.value = true
            scrollOffset.value = scrollState.maxHeight.toPx()
        })
}

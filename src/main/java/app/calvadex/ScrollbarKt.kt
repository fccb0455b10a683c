/*
 * Wraps a LazyColumn in a BoxWithConstraints and overlays a scrollbar canvas on its right edge,
 * centred vertically, whenever the list shows fewer items than data holds. The state created in
 * calvaDex is passed by reference to the list's content builder, the canvas's two pointer handlers
 * and its draw lambda, so a change made by one is read by the others. A touch on the list raises
 * isDragging and records the track length, and isDragging fades the scrollbar in over 1000 ms.
 * thumbOffset turns the last visible item's index into a pixel position along the track.
 */
package app.calvadex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/***
 * @data your data
 * @modifier modifier
 * @listState listState
 * @contentPadding contentPadding
 * @horizontalAlignment horizontalAlignment
 * @flingBehavior flingBehavior
 * @settings settings
 * @content your content
 ***/
@Composable
fun <T> calvaDex(
    data: List<T>,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    settings: CalvaDexSettings = CalvaDexSettings(),
    content: LazyListScope.() -> Unit
) {
    // Kept apart from coroutineScope and handed only to the drag handler, while coroutineScope
    // also goes to the content builder.
    val dragCoroutineScope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    // Drives the scrollbar's visibility; the list's touch handler sets it to true on each new
    // gesture.
    val isDragging = remember { mutableStateOf(false) }
    // Off while the finger drives the thumb, so the list's own scrolling does not move it too.
    val isAnimating = remember { mutableStateOf(true) }
    // Starts at 0 and is only passed on to ScrollbarContent here.
    val firstVisibleIndex = remember { mutableStateOf(0) }
    // The track length in pixels; it stays 0 until the list or the thumb is first touched.
    val scrollbarOffset = remember { mutableStateOf(0f) }
    // Thumb top in pixels.
    val thumbOffset = remember { mutableStateOf(0f) }

    BoxWithConstraints(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier.pointerInput(Unit) {
                // the scrollbar track spans the full height of the box
                scrollbarOffset.value = maxHeight.toPx()
                // Runs once per gesture; requireUnconsumed = false lets a down count even when an
                // item beneath has already consumed it.
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    isDragging.value = true
                }
            },
            state = listState,
            contentPadding = contentPadding,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            content = ScrollbarContent(
                coroutineScope, isDragging, listState, isAnimating, firstVisibleIndex,
                scrollbarOffset, thumbOffset, data, settings, content
            )
        )
        // Reading layoutInfo here re-runs this check as the visible items change; with empty data,
        // or when every item fits, no scrollbar is composed.
        if (listState.layoutInfo.visibleItemsInfo.size < data.size) {
            AnimatedVisibility(
                visible = isDragging.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing)),
                exit = fadeOut(animationSpec = tween(durationMillis = 1000, delayMillis = 10, easing = LinearOutSlowInEasing)),
                content = {
                    Canvas(
                        modifier = Modifier
                            .width(settings.thumbWidth.dp.dp)
                            .height(maxHeight)
                            .background(settings.trailColor)
                            .pointerInput(Unit) {
                                // Passes the box scope so the handler sees the same constraints,
                                // including maxHeight, as the layout.
                                ScrollbarPointerEffect(isDragging, scrollbarOffset, this@BoxWithConstraints)
                            }
                            .pointerInput(Unit) {
                                // dragging the thumb scrolls the list to the matching item
                                ScrollbarDragEffect(
                                    scrollbarOffset, this@BoxWithConstraints, coroutineScope, isDragging,
                                    isAnimating, thumbOffset, settings, dragCoroutineScope, listState, data
                                )
                            },
                        onDraw = ScrollbarThumbDrawer(thumbOffset, settings, this@BoxWithConstraints)
                    )
                }
            )
        }
    }
}

/**
 * Needs at least one visible item and a size that differs from the visible count, or else last()
 * or the Int division throws.
 */
fun thumbOffset(listState: LazyListState, size: Int, total: MutableState<Float>, ratio: Float): Float {
    val maxVisibleItems = size - listState.layoutInfo.visibleItemsInfo.size
    // Scaled by 100 so the integer division below keeps a whole percentage; for example, last
    // index 44 gives 4400.
    val currentVIsibleItemsCount = listState.layoutInfo.visibleItemsInfo.last().index * 100
    // With size 100 and 10 visible, 4400 / 90 truncates to 48; with total 1000 and ratio 4 the
    // span is 1000 - 250 = 750, so the result is 750 * 48 / 100 = 360 px.
    return (total.value - total.value / ratio) * (currentVIsibleItemsCount / maxVisibleItems) / 100
}

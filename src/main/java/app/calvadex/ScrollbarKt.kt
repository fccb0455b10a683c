package app.calvadex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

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
    // Drag scrolling uses its own scope, so each drag event can launch a scrollToItem without
    // sharing a scope with the show-scrollbar launches.
    val dragCoroutineScope = rememberCoroutineScope()
    val coroutineScope = rememberCoroutineScope()
    // Thumb top in pixels, kept within 0 to thumbOffset.value by the drag handler.
    val scrollOffset = remember { mutableStateOf(0f) }
    val visible =  remember { mutableStateOf(true) }
    // Despite the name, this holds the track length in pixels; it stays 0 until the list's
    // pointerInput block first runs, so the sizes derived from it are 0 before then.
    val thumbOffset = remember { mutableStateOf(0f) }
    val scrollbarSize = remember { mutableStateOf(0) }
    val scrollbarVisible = remember { mutableStateOf(false) }

    BoxWithConstraints(
        modifier = modifier
    ) {
        LazyColumn(
            modifier = Modifier.pointerInput(Unit) {
                // the scrollbar track spans the full height of the box
                thumbOffset.value = maxHeight.toPx()
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    visible.value = true
                }
            },
            state = listState,
            contentPadding = contentPadding,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior
        ) {
            content()
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            // Nothing is computed while there are no visible items or every item already fits,
            // which also keeps ratio above 1 and stops thumbOffset from dividing by zero.
            if (visibleItems.isNotEmpty() && visibleItems.size < data.size) {
                // With 100 items and 10 visible, ratio is 10, so a 1000 px track gives a 100 px
                // thumb.
                val ratio = data.size / visibleItems.size.toFloat()
                scrollbarSize.value = (thumbOffset.value / ratio).toInt()
                // This work runs in the LazyColumn content lambda, so it repeats each time the
                // list content is rebuilt.
                scrollOffset.value = thumbOffset(listState, data.size, thumbOffset, ratio)
                scrollbarVisible.value = true
                showScrollbar(coroutineScope, visible)
            }
        }
        // The scrollbar is only composed while some items are off screen.
        if (listState.layoutInfo.visibleItemsInfo.size < data.size) {
            AnimatedVisibility(
                visible = scrollbarVisible.value,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing)),
                exit = fadeOut(animationSpec = tween(durationMillis = 1000, delayMillis = 10, easing = LinearOutSlowInEasing)),
                content = {
                    Canvas(
                        modifier = Modifier
                            .width(settings.thumbWidth)
                            .height(maxHeight)
                            .align(Alignment.CenterEnd)
                            .clip(settings.thumbShape)
                            .pointerInput(Unit) {
                                // dragging the thumb scrolls the list to the matching item
                                detectVerticalDragGestures(
                                    onDragStart = { scrollbarVisible.value = true },
                                    onDragEnd = { showScrollbar(coroutineScope, visible) }
                                ) { change, dragAmount ->
                                    change.consume()
                                    // The drag position is clamped to the track, so index below
                                    // falls between 0 and data.size.
                                    scrollOffset.value = (scrollOffset.value + dragAmount).coerceIn(0f, thumbOffset.value)
                                    // At the track's bottom the index equals data.size, so the
                                    // coerceIn below caps it at lastIndex.
                                    val index = (scrollOffset.value / thumbOffset.value * data.size).toInt()
                                    dragCoroutineScope.launch {
                                        listState.scrollToItem(index.coerceIn(0, data.lastIndex))
                                    }
                                }
                            }
                    ) {
                        // The bar height comes from settings.thumbHeight, not from scrollbarSize.
                        drawRect(
                            color = settings.thumbColor,
                            topLeft = Offset(0f, scrollOffset.value),
                            size = Size(size.width, settings.thumbHeight.toPx())
                        )
                    }
                }
            )
        }
    }
}

fun thumbOffset(listState: LazyListState, size: Int, total: MutableState<Float>, ratio: Float): Float {
    // Count of items that must scroll past before the last item shows; callers ensure it is
    // positive.
    val maxVisibleItems = size - listState.layoutInfo.visibleItemsInfo.size
    // Times 100 so the integer division below yields a percentage rather than just 0 or 1.
    val currentVIsibleItemsCount = listState.layoutInfo.visibleItemsInfo.last().index * 100
    // Example: total 1000, ratio 10, last visible index 45, 90 hidden items gives 900 × 50 / 100 =
    // 450 px.
    return (total.value - total.value / ratio) * (currentVIsibleItemsCount / maxVisibleItems) / 100
}

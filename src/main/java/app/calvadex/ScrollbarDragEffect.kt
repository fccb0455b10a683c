package app.calvadex

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import enums.ThumbHeightUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.ScrollbarDragEffect(
    scrollOffset: MutableState<Float>,
    scrollState: BoxWithConstraintsScope,
    coroutineScope: CoroutineScope,
    isDragging: MutableState<Boolean>,
    isAnimating: MutableState<Boolean>,
    thumbOffset: MutableState<Float>,
    settings: CalvaDexSettings,
    dragScope: CoroutineScope,
    listState: LazyListState,
    items: List<Any?>,
) {
    // The track length is read before the drag starts, because the bounds checks below compare
    // against it.
    scrollOffset.value = scrollState.maxHeight.toPx()
    detectDragGestures { change: PointerInputChange, offset: Offset ->
            change.consume()
            showScrollbar(coroutineScope, isDragging)
            // Turning animation off stops list recomposition from moving the thumb while the
            // finger controls it.
            isAnimating.value = false
            // Si le drag se fait vers le bas
            if (offset.y > 0) {
                // si l'offset maximum du scroller a été atteint
                if (thumbOffset.value >= scrollState.maxHeight.toPx() - scrollState.maxHeight.toPx() / ThumbHeightUtils.divider(settings.thumbHeight)
                ) {
                    // on conserve la valeur maximum pour "thumbOffset"
                    thumbOffset.value = scrollState.maxHeight.toPx() - scrollState.maxHeight.toPx() / ThumbHeightUtils.divider(settings.thumbHeight)

                    // et on descend jusqu'en bas de page
                    dragScope.launch { listState.scrollToItem(items.lastIndex) }
                }
                // si non
                else {
                    // on applique a "thumboffset" la valeur de "offset" + la derniere valeur obtenu sur "thumbOffset"
                    // pour conserver le mouvement
                    thumbOffset.value = offset.y + thumbOffset.value
                }
            }
            // si non
            else {
                // si la valeur de "thumbOffset" est inférieure ou égale a zero on lui applique la valeur zero
                // et on remonte tout en haut
                if (thumbOffset.value <= 0) {
                    // Clamped at zero so the percentage below is never negative.
                    thumbOffset.value = 0.0F
                    dragScope.launch { listState.scrollToItem(0) }
                }
                // sinon tout en conservant le mouvement on applique a "thumOffset" la valeur de "offset" + la derniere valeur obtenu sur "thumOffset"
                else {
                    // While moving up, the thumb may still pass below zero for one event, and the
                    // next event clamps it.
                    thumbOffset.value = offset.y + thumbOffset.value
                }
            }

            // on calcul le pourcentage de visibilé entre scroller et track
            val percent =
                thumbOffset.value * 100 / (scrollState.maxHeight.toPx() - scrollState.maxHeight.toPx() / ThumbHeightUtils.divider(settings.thumbHeight))

            // on applique le pourcentage obtenu a la longueur d'item a afficher
            val targetIndex = ((items.lastIndex - listState.layoutInfo.visibleItemsInfo.size) * percent / 100).toInt()
            val reachedBottom = thumbOffset.value >= scrollState.maxHeight.toPx() - scrollState.maxHeight.toPx() / ThumbHeightUtils.divider(settings.thumbHeight)


            // et ainsi scroller dans la liste avec le scroller
            dragScope.launch {
                // Negative indices are skipped here, and reaching the bottom is handled by the clamp
                // branch above.
                if (targetIndex >= 0 && !reachedBottom) {
                    listState.scrollToItem(targetIndex)
                }
            }
        }
}

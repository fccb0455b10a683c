package app.calvadex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import enums.ThumbHeightUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on each list recomposition, so the thumb follows scrolling that the list did on its own and
 * was not dragged.
 */
internal class ScrollbarContent(
    private val scope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val listState: LazyListState,
    private val isAnimating: MutableState<Boolean>,
    private val firstVisibleIndex: MutableState<Int>,
    private val scrollbarOffset: MutableState<Float>,
    private val thumbOffset: MutableState<Float>,
    private val items: List<Any?>,
    private val settings: CalvaDexSettings,
    private val content: LazyListScope.() -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Launched on every call, so the scrollbar is shown again whenever the list content is
        // rebuilt.
        showScrollbar(scope, isDragging)

        // Si la liste n'est pas en mouvement
        if (!listState.isScrollInProgress) {
            // On réactive l'animation du scroller
            isAnimating.value = true
            // et on on conserve le premier index visible

            if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                // Guarded by the emptiness check, since the first visible item cannot be read from
                // an empty layout.
                firstVisibleIndex.value = listState.layoutInfo.visibleItemsInfo.first().index
            }

        }
        // Si la liste est en mouvement
        else if (listState.isScrollInProgress) {
            // et l'animation du scroller est activée
            if (isAnimating.value) {
                // A zero track length means the track is not measured yet, so the thumb is left
                // where it is.
                if (scrollbarOffset.value != 0F) {
                    when {
                        // si l'index contenu dans firstVisibleIndex est inférieur ou égal à l'index du premier item visible de la liste
                        firstVisibleIndex.value <= listState.layoutInfo.visibleItemsInfo.first().index &&
                                // et que l'index du premier item visible n'est pas zero
                                listState.layoutInfo.visibleItemsInfo.first().index != 0
                        -> {
                            // When the last item is visible the thumb is pinned to the track end
                            // minus its own height, so it never runs past the track; e.g. track
                            // 600 and divider 3 give 400.
                            when {
                                // si l'index du dernier item visible de la liste est égal a la taille de la liste d'item - 1
                                listState.layoutInfo.visibleItemsInfo.last().index == items.lastIndex ->
                                    // affecte a "thumbOffset" le r&sultat suivant:
                                    thumbOffset.value =
                                        // l'offset maximum qu'a pris le scroller - l'offset maximum qu'a pris le scroller / le diviseur
                                        scrollbarOffset.value - scrollbarOffset.value / ThumbHeightUtils.divider(settings.thumbHeight)

                                // si non
                                else -> thumbOffset.value = thumbOffset(
                                    listState,
                                    items.size,
                                    scrollbarOffset,
                                    ThumbHeightUtils.divider(settings.thumbHeight),
                                )
                            }
                        }

                        // si le premier index visible de la liste est appliqué sur le premier item
                        listState.layoutInfo.visibleItemsInfo.first().index == 0
                        -> {
                            // At the first item the thumb snaps to the top so rounding in the
                            // proportional formula leaves no gap.
                            thumbOffset.value = 0F
                        }

                        // si non
                        else -> {
                            // Any other motion, including scrolling back above the stored index,
                            // uses the proportional formula.
                            thumbOffset.value = thumbOffset(
                                listState,
                                items.size,
                                scrollbarOffset,
                                ThumbHeightUtils.divider(settings.thumbHeight),
                            )
                        }
                    }
                }
            }
        }

        listScope.content()
    }

}

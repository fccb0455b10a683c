package app.calvadex

import enums.ThumbHeightUtils
import j0.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.t_2
import x.j0_2
import x.p0_2

/**
 * Runs on each list recomposition, so the thumb follows scrolling that the list did on its own and
 * was not dragged.
 */
internal class ScrollbarContent(
    private val scope: CoroutineScope,
    private val isDragging: j1_2<Boolean>,
    private val listState: p0_2,
    private val isAnimating: j1_2<Boolean>,
    private val firstVisibleIndex: j1_2<Int>,
    private val scrollbarOffset: j1_2<Float>,
    private val thumbOffset: j1_2<Float>,
    private val items: List<Any?>,
    private val settings: CalvaDexSettings,
    private val content: j0_2.() -> Unit,
) : (j0_2) -> Unit {
    override fun invoke(listScope: j0_2) {
        // Launched on every call, so the scrollbar is shown again whenever the list content is
        // rebuilt.
        scope.launch {
            ShowScrollbarAction(isDragging = isDragging)
        }

        // Si la liste n'est pas en mouvement
        if (!listState.a()) {
            // On réactive l'animation du scroller
            isAnimating.value = true
            // et on on conserve le premier index visible

            if (listState.f().c().isNotEmpty()) {
                // Guarded by the emptiness check, since the first visible item cannot be read from
                // an empty layout.
                firstVisibleIndex.value = t_2.o1(
                    listState.f().c(),
                ).index
            }

        }
        // Si la liste est en mouvement
        else if (listState.a()) {
            // et l'animation du scroller est activée
            if (isAnimating.value) {
                // A zero track length means the track is not measured yet, so the thumb is left
                // where it is.
                if (scrollbarOffset.value != 0F) {
                    when {
                        // si l'index contenu dans firstVisibleIndex est inférieur ou égal à l'index du premier item visible de la liste
                        firstVisibleIndex.value <= t_2.o1(
                            listState.f()
                                .c()
                        ).index &&
                                // et que l'index du premier item visible n'est pas zero
                                t_2.o1(
                                    listState.f().c()
                                ).index != 0
                        -> {
                            // When the last item is visible the thumb is pinned to the track end
                            // minus its own height, so it never runs past the track; e.g. track
                            // 600 and divider 3 give 400.
                            when {
                                // si l'index du dernier item visible de la liste est égal a la taille de la liste d'item - 1
                                t_2.v1(
                                    listState.f()
                                        .c()
                                ).index == items.lastIndex ->
                                    // affecte a "thumbOffset" le r&sultat suivant:
                                    thumbOffset.value =
                                        // l'offset maximum qu'a pris le scroller - l'offset maximum qu'a pris le scroller / le diviseur
                                        scrollbarOffset.value - scrollbarOffset.value / ThumbHeightUtils.divider(settings.thumbHeight)

                                // si non
                                else -> thumbOffset.value = thumbOffset(
                                    listState = listState,
                                    itemsCount = items.size,
                                    itemHeight = scrollbarOffset,
                                    diviser = ThumbHeightUtils.divider(settings.thumbHeight),
                                )
                            }
                        }

                        // si le premier index visible de la liste est appliqué sur le premier item
                        t_2.o1(
                            listState.f().c()
                        ).index == 0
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
                                listState = listState,
                                itemsCount = items.size,
                                itemHeight = scrollbarOffset,
                                diviser = ThumbHeightUtils.divider(settings.thumbHeight),
                            )
                        }
                    }
                }
            }
        }

        listScope.content()
    }

}

package app.calvadex

import enums.ThumbHeightUtils
import j0.j1_2
import k1.q_2
import k1.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u.j_2
import u.k0_2
import u.k_2
import u.l_2
import u.m_2
import w.n_2
import x.p0_2
import y0.c_2

internal suspend fun app.calvadex.ScrollbarDragEffect(
    scrollOffset: j1_2<Float>,
    scrollState: n_2,
    coroutineScope: CoroutineScope,
    isDragging: j1_2<Boolean>,
    isAnimating: j1_2<Boolean>,
    thumbOffset: j1_2<Float>,
    settings: CalvaDexSettings,
    dragScope: CoroutineScope,
    listState: p0_2,
    items: List<Any?>,
) {
    // The track length is read before the drag starts, because the bounds checks below compare
    // against it.
    scrollOffset.value = X(scrollState.h())
    k0_2.b(
        this,
        m_2(null, l_2.v, k_2.v, j_2.v) { change: q_2, offset: c_2 ->
            change.a()
            coroutineScope.launch {
                ShowScrollbarAction(isDragging = isDragging)
            }
            // Turning animation off stops list recomposition from moving the thumb while the
            // finger controls it.
            isAnimating.value = false
            // Si le drag se fait vers le bas
            if (offset.e() > 0) {
                // si l'offset maximum du scroller a été atteint
                if (thumbOffset.value >= X(scrollState.h()) - X(
                        scrollState.h()
                    ) / ThumbHeightUtils.divider(settings.thumbHeight)
                ) {
                    // on conserve la valeur maximum pour "thumbOffset"
                    thumbOffset.value = X(scrollState.h()) - X(
                        scrollState.h()
                    ) / ThumbHeightUtils.divider(settings.thumbHeight)

                    // et on descend jusqu'en bas de page
                    dragScope.launch { listState.g(items.lastIndex) }
                }
                // si non
                else {
                    // on applique a "thumboffset" la valeur de "offset" + la derniere valeur obtenu sur "thumbOffset"
                    // pour conserver le mouvement
                    thumbOffset.value = offset.e() + thumbOffset.value
                }
            }
            // si non
            else {
                // si la valeur de "thumbOffset" est inférieure ou égale a zero on lui applique la valeur zero
                // et on remonte tout en haut
                if (thumbOffset.value <= 0) {
                    // Clamped at zero so the percentage below is never negative.
                    thumbOffset.value = 0.0F
                    dragScope.launch { listState.g(0) }
                }
                // sinon tout en conservant le mouvement on applique a "thumOffset" la valeur de "offset" + la derniere valeur obtenu sur "thumOffset"
                else {
                    // While moving up, the thumb may still pass below zero for one event, and the
                    // next event clamps it.
                    thumbOffset.value = offset.e() + thumbOffset.value
                }
            }

            // on calcul le pourcentage de visibilé entre scroller et track
            val percent =
                thumbOffset.value * 100 / (X(scrollState.h()) - X(
                    scrollState.h()
                ) / ThumbHeightUtils.divider(settings.thumbHeight))

            // on applique le pourcentage obtenu a la longueur d'item a afficher
            val targetIndex = ((items.lastIndex - listState.f()
                .c().size) * percent / 100).toInt()


            // et ainsi scroller dans la liste avec le scroller
            dragScope.launch {
                // Index 0 is skipped here, since reaching the top is handled by the clamp branch
                // above.
                if (targetIndex > 0) {
                    listState.g(targetIndex)
                }
            }
        })
}

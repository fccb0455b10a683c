package app.calvadex

import j0.j1_2
import k1.x_2
import u.e1_2
import w.n_2

internal suspend fun app.calvadex.ScrollbarPointerEffect(
    dragging: j1_2<Boolean>,
    scrollOffset: j1_2<Float>,
    scrollState: n_2,
) {
    // Both gesture callbacks set the same state, so dragging is flagged and the track length
    // refreshed however the gesture begins.
    e1_2.c(
        this,
        null,
        {
            dragging.value = true
            scrollOffset.value = X(scrollState.h())
        },
        {
            dragging.value = true
            scrollOffset.value = X(scrollState.h())
        })
}

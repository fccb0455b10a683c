package app.calvadex

import a1.j
import b1.g_2
import bv.k_2
import enums.ThumbHeightUtils
import j0.j1_2
import vc.k
import w.n_2

internal class ScrollbarThumbDrawer(
    private val thumbOffset: j1_2<Float>,
    private val settings: CalvaDexSettings,
    private val scrollState: n_2,
) : (g_2) -> Unit {
    override fun invoke(drawScope: g_2) {
        // The thumb is a rounded rectangle half the canvas width wide, offset a quarter of the
        // width so it sits centred, with its height set to the track length divided by the thumb
        // height divider.
        b1.f_2.l(
            drawScope,
            settings.thumbColor,
            k(
                drawScope.d().d() / 4F, thumbOffset.value
            ),
            j(
                drawScope.d().d() / 2F,
                drawScope.X(
                    scrollState.h(),
                ) / ThumbHeightUtils.divider(settings.thumbHeight),
            ),
            k_2.b(20F, 20F),
        )
    }
}

/*
 * Draws the scrollbar thumb as a rounded rectangle centred in the canvas width. Its top is at
 * thumbOffset, and its height is the track height divided by the thumbHeight divider.
 */
package app.calvadex

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import enums.ThumbHeightUtils

internal class ScrollbarThumbDrawer(
    private val thumbOffset: MutableState<Float>,
    private val settings: CalvaDexSettings,
    private val scrollState: BoxWithConstraintsScope,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The left edge at width/4 and the width of width/2 centre the thumb; for a 16px canvas it
        // spans 4px to 12px.
        drawScope.drawRoundRect(
            settings.thumbColor,
            Offset(
                drawScope.size.width / 4F, thumbOffset.value
            ),
            Size(
                drawScope.size.width / 2F,
                with(drawScope) {
                    // toPx needs a Density, which DrawScope supplies; an 800px track with a
                    // divider of 4 gives a 200px thumb.
                    scrollState.maxHeight.toPx()
                } / ThumbHeightUtils.divider(settings.thumbHeight),
            ),
            CornerRadius(20F, 20F),
        )
    }
}

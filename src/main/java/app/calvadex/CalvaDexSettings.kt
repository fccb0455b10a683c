/*
 * Holds how the scrollbar looks; thumbHeight is passed to ThumbHeightUtils.divider to size the
 * thumb against the track.
 */
package app.calvadex

import androidx.compose.ui.graphics.Color

data class CalvaDexSettings(
    val thumbColor: Color = Color.Gray,
    val trailColor: Color = Color.Transparent,
    val thumbWidth: ThumbSize = ThumbSize.MEDIUM,
    val thumbHeight: Int = 3,
) {
    /**
     * Each width option carries its size as a float; MEDIUM is the default.
     */
    enum class ThumbSize(val dp: Float) {
        X_SMALL(5f),
        SMALL(10f),
        MEDIUM(15f),
        LARGE(25f),
        X_LARGE(30f),
    }
}

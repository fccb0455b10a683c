package app.training

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

// Inset drawable whose intrinsic width is its height plus both horizontal insets.
class InsetIconDrawable(drawable: Drawable, val inset: Int) : InsetDrawable(
    drawable, inset, 0, inset, 0
) {
    /**
     * Width is built from the height, so the icon area is treated as square plus padding; a 24px
     * icon with inset 8 reports 40.
     */
    override fun getIntrinsicWidth(): Int {
        return intrinsicHeight + inset + inset
    }
}

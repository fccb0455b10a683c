package app.diet2

import android.widget.LinearLayout
import app.animation.BookingDetailCallback

/**
 * Implements BookingDetailCallback so that clear() empties the wrapped LinearLayout.
 */
class LinearLayoutCleaner(
    private val layout: LinearLayout
) : BookingDetailCallback {
    override fun clear() {
        // Removes every child view; the layout itself stays attached.
        layout.removeAllViews()
    }
}

package app.diet2

import android.widget.LinearLayout
import app.animation.BookingDetailCallback

/**
 * Implements BookingDetailCallback so that the end of the collapse animation empties the wrapped LinearLayout.
 */
class LinearLayoutCleaner(
    private val layout: LinearLayout
) : BookingDetailCallback {
    override fun onAnimationFinished() {
        // Removes every child view; the layout itself stays attached.
        layout.removeAllViews()
    }
}

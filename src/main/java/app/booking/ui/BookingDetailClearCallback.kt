/*
 * Empties the holder's detail content layout once the detail animation reports it has finished.
 */
package app.booking.ui

import app.animation.BookingDetailCallback

class BookingDetailClearCallback(private val holder: BookingViewHolder2) :
    BookingDetailCallback {

    override fun onAnimationFinished() {
        holder.listBinding.contentLayout.removeAllViews()
    }
}

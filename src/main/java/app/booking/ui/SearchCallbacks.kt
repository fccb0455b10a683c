/*
 * Forwards search lifecycle events to showMessage. Start sends no date. Each message first stores
 * its date in the first header and then sends it. Only stop passes true.
 */
package app.booking.ui

import app.messaging.ActionListener

class SearchCallbacks(
    private val holder: BookingViewHolder,
    private val headers: ArrayList<HeaderAuxData>
) : ActionListener {
    override fun onStart() {
        holder.listener.showMessage(null, false)
    }

    override fun onMessage(date: String) {
        headers[0].currentDate = date
        holder.listener.showMessage(date, false)
    }

    override fun onStop() {
        holder.listener.showMessage(null, true)
    }
}

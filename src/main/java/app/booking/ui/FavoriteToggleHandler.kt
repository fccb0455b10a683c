/*
 * Stores the favorite toggle in the first header and passes it to setEnabled. An empty header list
 * throws.
 */
package app.booking.ui

class FavoriteToggleHandler(
    private val holder: BookingViewHolder,
    private val headers: ArrayList<HeaderAuxData>
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        headers[0].isCheckedFavorite = isChecked
        holder.listener.setEnabled(headers[0].isCheckedFavorite)
    }
}

/*
 * Adapts a list of place reservations to PlaceView cells of a fixed size. Each cell is numbered
 * from one and shows its reservation state. Each cell's bound view gets a click listener built
 * from its position and this adapter.
 */
package app.booking.ui

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.chat.ui.PlaceClickListener
import com.zalnerix.common.entities.api.booking.PlaceReservationInfo
import place.PlaceView

class PlaceListAdapter(
    val listPlaces: ArrayList<PlaceReservationInfo>,
    internal val listener: OnPlaceClickListener?,
    internal val isSelectable: Boolean, private val itemWidth: Int, private val itemHeight: Int
) : BaseAdapter() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Display-only form: no listener and not selectable.
     */
    constructor(
        items: ArrayList<PlaceReservationInfo>,
        itemWidth: Int,
        itemHeight: Int
    ) : this(items, null, false, itemWidth, itemHeight)

    override fun getCount(): Int {
        return listPlaces.size
    }

    /**
     * The item is the PlaceReservationInfo itself, and item ids are just the positions.
     */
    override fun getItem(position: Int): Any {
        return listPlaces[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * reusedView is ignored, so every call builds a new PlaceView.
     */
    override fun getView(position: Int, reusedView: View?, parent: ViewGroup): View {
        val placeView = PlaceView(
            parent.context, itemWidth, itemHeight
        )

        val clickListener = PlaceClickListener(position, 2, this)
        placeView.binding.boundView.setOnClickListener(clickListener)

        // Numbers are one-based: position 0 shows 1.
        val numPlace = position + 1
        placeView.setPlacePosition(numPlace)

        val state = listPlaces[position].state
        placeView.setReservationState(state)

        return placeView
    }

    fun interface OnPlaceClickListener {
        fun onPlaceClick(position: Int)
    }
}

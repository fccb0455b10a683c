package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * Binding of `item_date_reservation` (one day of the member's reservations: the date and the cards of
 * its classes), written from PlaceMapViewHolder's and DateReservationAdapter's calls.
 */
class ItemDateReservationBinding private constructor(private val rootView: View) : ViewBinding {
    val dateLabel: TextView = rootView.findViewById(R.id.date_label)!!
    val itemsLayout: LinearLayout = rootView.findViewById(R.id.items_layout)!!

    /** The custom colour of the day's cards. */
    var spanCount: Int = 0

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDateReservationBinding(inflater.inflate(R.layout.item_date_reservation, parent, attachToParent))
    }
}

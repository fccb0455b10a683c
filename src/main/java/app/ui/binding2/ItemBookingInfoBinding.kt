package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R

/**
 * Binding of `item_booking_info` (one detail row: icon, title, value), written from its callers
 * (BookingViewHolder2): the views it sets.
 */
class ItemBookingInfoBinding private constructor(private val rootView: View) : ViewBinding {
    val infoIcon: ImageView = rootView.findViewById<ImageView>(R.id.info_icon)!!
    val infoTitle: TextView = rootView.findViewById<TextView>(R.id.info_title)!!
    val infoValue: TextView = rootView.findViewById<TextView>(R.id.info_value)!!

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ItemBookingInfoBinding(inflater.inflate(R.layout.item_booking_info, null, false))
    }
}

package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.customutils.CustomCompactSwitch

/**
 * Binding of `item_booking_detail_favorites` (the favourite switch of a class's detail; the module's
 * DataBinderMapperImpl names it so), written from BookingViewHolder2's calls.
 */
class ItemBookingDetailFavoritesBinding private constructor(private val rootView: View) : ViewBinding {
    val favoriteSwitch: CustomCompactSwitch = rootView.findViewById<CustomCompactSwitch>(R.id.favorite_switch)!!

    /** The switch's colour. */
    var numColums: Int = 0

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBookingDetailFavoritesBinding(inflater.inflate(R.layout.item_booking_detail_favorites, parent, attachToParent))
    }
}

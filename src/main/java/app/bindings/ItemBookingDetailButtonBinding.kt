package app.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.component.GridViewDynamic

/**
 * Binding of `item_booking_detail_button` (a class's description link, its places and its booking button), written
 * from BookingViewHolder2's calls: the views it reads and the two colours it sets (the places' colours, stored).
 */
class ItemBookingDetailButtonBinding private constructor(private val rootView: View) : ViewBinding {
    val titleText: TextView = rootView.findViewById<TextView>(R.id.title_text)!!
    val actionButton: Button = rootView.findViewById<Button>(R.id.action_button)!!
    val gridContent: View = rootView.findViewById<View>(R.id.grid_content)!!
    val gridViewDynamic: GridViewDynamic = rootView.findViewById<GridViewDynamic>(R.id.grid_view_dynamic)!!
    val footerText: TextView = rootView.findViewById<TextView>(R.id.footer_text)!!
    val errorMessageContent: View = rootView.findViewById<View>(R.id.error_message_content)!!
    val placeMapCompose1: ComposeView = rootView.findViewById<ComposeView>(R.id.place_map_compose_1)!!
    val placeMapCompose2: ComposeView = rootView.findViewById<ComposeView>(R.id.place_map_compose_2)!!
    val textStatusEnable: TextView = rootView.findViewById<TextView>(R.id.text_status_enable)!!

    /** The background colour of the class's button. */
    var numColums: Int = 0

    /** The text colour of the class's button. */
    var gridColums: Int = 0

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBookingDetailButtonBinding(inflater.inflate(R.layout.item_booking_detail_button, parent, attachToParent))
    }
}

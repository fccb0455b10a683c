/*
 * Feeds a RecyclerView with booking detail rows. Each position's BookingData is bound by a
 * BookingViewHolder inflated from item_booking_detail, along with the single BookingAction,
 * listener and colours that every row shares.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.induction2.BookingDetailActionListener
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import timetable.booking2.BookingSelectionListener

class BookingAdapter(
        private val bookingDataList: ArrayList<BookingData>,
        private val bookingAction: BookingAction,
        detailListener: BookingDetailActionListener,
        @ColorInt private val tintColor: Int,
        @ColorInt private val textColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The detail listener is kept only as its BookingSelectionListener type, which is all the
     * holder's action button needs.
     */
    private val listener: BookingSelectionListener = detailListener

    override fun getItemCount() = bookingDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookingViewHolder).bind(bookingDataList[position], bookingAction, listener, tintColor, textColor)
    }

    /**
     * viewType is ignored, so every row gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_booking_detail, parent, false)
        return BookingViewHolder(view)
    }
}

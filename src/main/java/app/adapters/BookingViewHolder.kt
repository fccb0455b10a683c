/*
 * Renders one booking row: the staff name and hour, a colour strip, a status label, an expandable
 * panel of info rows and one action button. bind derives the strip colour through validateColor
 * and rebuilds the panel on every call. Before adding the new rows it trims the views added by the
 * previous bind, back to the layout's own children. The button hands the bound BookingData to the
 * BookingSelectionListener, and tapping the row shows or hides the panel.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import timetable.booking2.BookingSelectionListener

class BookingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val inflater: LayoutInflater = LayoutInflater.from(view.context)
    /**
     * Number of children the panel has from its layout; it stays -1 until the first bind records
     * it.
     */
    private var baseChildCount = -1

    fun bind(
            data: BookingData,
            bookingAction: BookingAction,
            listener: BookingSelectionListener,
            @ColorInt tintColor: Int,
            @ColorInt textColor: Int
    ) {
        val action = bookingAction.type
        var hexColor = bookingAction.color
        with(itemView) {
            findViewById<TextView>(R.id.tv_booking_detail_name)!!.text = data.staff
            findViewById<TextView>(R.id.tv_booking_detail_hour)!!.text = data.hour


            val bgColor = findViewById<View>(R.id.ly_booking_detail_color)!!
            if (!data.colorStatus.isNullOrEmpty()) {
                hexColor = data.colorStatus
            }
            // Falls back to white when no colour is set or when parsing throws. For example,
            // "zzzzzz" has six characters, so validateColor passes it on to Color.parseColor,
            // which throws IllegalArgumentException, and the catch yields white.
            val correctBgColor = try {
                if (hexColor != null) {
                    validateColor(hexColor!!)
                } else {
                    Color.parseColor("#FFFFFF")
                }
            } catch (e: Exception) {
                Color.parseColor("#FFFFFF")
            }
            bgColor.setBackgroundColor(correctBgColor)
            // Only a cancel action sets the status icon, tinted green, and the reserved label;
            // every other type shows the book label.
            if (action == BookingActionType.CANCEL_APPOINTMENT) {
                val statusImageView = findViewById<ImageView>(R.id.iv_booking_detail_status)!!
                statusImageView.setImageResource(R.drawable.ic_check_circle)
                DrawableCompat.setTint(statusImageView.drawable, ContextCompat.getColor(context, R.color.status_green))
                findViewById<TextView>(R.id.tv_booking_detail_action)!!.text =
                        context.getString(R.string.txt_reserved)
            } else {
                findViewById<TextView>(R.id.tv_booking_detail_action)!!.text =
                        context.getString(R.string.txt_book_appointment)
            }

            val content = findViewById<LinearLayout>(R.id.ly_booking_detail_content)!!
            // Worked example: with a layout of 1 child and an item with 3 info entries, the first
            // bind ends with 1 + 3×2 + 2 = 9 children, and the next bind removes the 8 views from
            // index 1.
            if (baseChildCount < 0) baseChildCount = content.childCount
            else content.removeViews(baseChildCount, content.childCount - baseChildCount)
            // One params object, full width with the separator dimension as height, is used for
            // every separator row.
            val marginParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.distance_item_booking_separator).toInt()
            )
            // Each info entry adds a separator and then a data row whose title and icon come from
            // the entry type's resources.
            data.info
                    .forEach { bookingInfo ->
                        var contentData = inflater.inflate(R.layout.item_separator, null, false)
                        // Views added by an earlier bind are removed above, so a recycled
                        // holder shows only the rows for the current item.
                        content.addView(contentData, marginParams)
                        contentData = inflater.inflate(R.layout.item_booking_detail_data, null, false)
                        contentData.run {
                            findViewById<TextView>(R.id.tv_booking_detail_data_title)!!.text =
                                    context.getString(bookingInfo.type.resourceString)
                            findViewById<TextView>(R.id.tv_booking_detail_data_info)!!.text = bookingInfo.info
                            findViewById<ImageView>(R.id.iv_booking_detail_data_icon)!!.setImageResource(bookingInfo.type.resourceImage)
                        }
                        content.addView(contentData)
                    }
            // The action row hides grid_content and shows only the button. BOOK_APPOINTMENT gets
            // the book label with the caller's tint and text colours; any other type gets the
            // cancel label on the cancel background with white text.
            var contentActions = inflater.inflate(R.layout.item_booking_detail_button, null, false)
            with(contentActions) {
                findViewById<View>(R.id.grid_content)!!.visibility = View.GONE
                val button = findViewById<Button>(R.id.action_button)!!
                button.text = if (action == BookingActionType.BOOK_APPOINTMENT) {
                    context.getString(R.string.txt_book_appointment)
                } else {
                    context.getString(R.string.txt_cancel_appointment)
                }
                button.backgroundTintList = ColorStateList.valueOf(
                        if (action == BookingActionType.BOOK_APPOINTMENT)
                            tintColor
                        else
                            ContextCompat.getColor(context, R.color.background_booking_button_cancel))
                button.setTextColor(if (action == BookingActionType.BOOK_APPOINTMENT)
                    textColor else
                    ContextCompat.getColor(context, R.color.white))
                button.visibility = View.VISIBLE
                // The click passes the data bound in this call, so a recycled row reports its
                // current item.
                button.setOnClickListener { listener.onBookingSelected(data) }
            }
            content.addView(inflater.inflate(R.layout.item_separator, null, false),
                    marginParams)
            content.addView(contentActions)

            // Cancel rows open with the panel shown; for other types the visibility stays as the
            // layout or an earlier toggle left it.
            if (action == BookingActionType.CANCEL_APPOINTMENT) {
                content.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                val detailContent = itemView.findViewById<LinearLayout>(R.id.ly_booking_detail_content)!!
                detailContent.visibility =
                        if (detailContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Accepts exactly six characters after an optional '#'. "1A2B3C" becomes "#1A2B3C", while
     * "#ABC" or an eight-digit "#801A2B3C" fall to white; non-hex characters still reach
     * Color.parseColor, which throws.
     */
    private fun validateColor(hexColor: String): Int {
        return if (hexColor.startsWith("#") && hexColor.removePrefix("#").length == 6) {
            Color.parseColor(hexColor)
        } else if (!hexColor.startsWith("#") && hexColor.length == 6) {
            Color.parseColor("#$hexColor")
        } else {
            Color.parseColor("#FFFFFF")
        }
    }
}

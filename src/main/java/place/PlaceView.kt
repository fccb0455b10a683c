/*
 * Shows one numbered place as a circle whose look follows its reservation state. The init block
 * inflates item_unit_place, wraps the root and its text view in a RootViewHolder, and adds the
 * root as this FrameLayout's child. setPlacePosition and setReservationState later change that
 * same text view through binding.boundView.
 */
package place

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.videocall.RootViewHolder
import app.ui.support.ViewFinder
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState

class PlaceView(
    context: Context,
    private val primaryColor: Int,
    private val textColor: Int,
) : FrameLayout(context) {

    /**
     * Starts at -1, so the text reads "-1" until setPlacePosition is called.
     */
    private var placePosition = -1

    val binding: RootViewHolder

    init {
        // With a null parent the root is inflated unattached; addView below attaches it to this
        // view.
        val root = LayoutInflater.from(context).inflate(R.layout.item_unit_place, null, false)
        // A layout without this text view fails here with a NullPointerException naming the
        // missing resource id.
        val placeText = ViewFinder.findChildView(R.id.tv_unit_place_reservation, root) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    root.resources.getResourceName(R.id.tv_unit_place_reservation)
            )
        // 3 is the layout kind handled by the shared binding holder
        binding = RootViewHolder(3, placeText, root as ConstraintLayout)
        placeText.text = placePosition.toString()
        addView(binding.getConstraintLayoutRoot())
    }

    fun setPlacePosition(position: Int) {
        placePosition = position
        (binding.boundView as TextView).text = placePosition.toString()
    }

    fun setReservationState(state: PlaceReservationState) {
        (binding.boundView as TextView).apply {
            // Each state sets drawable, background tint and text colour together; any other state
            // leaves the view as the previous call set it.
            when (state) {
                PlaceReservationState.OCCUPIED_PLACE -> {
                    background = ContextCompat.getDrawable(context, R.drawable.circle_black)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.place_color_disable)
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                // A free place uses primaryColor for both tint and text, while YOUR_PLACE pairs
                // the primaryColor tint with textColor for the text.
                PlaceReservationState.FREE_PLACE -> {
                    background = ContextCompat.getDrawable(
                        context, R.drawable.shape_circle_place_reservation
                    )
                    backgroundTintList = ColorStateList.valueOf(primaryColor)
                    setTextColor(primaryColor)
                }

                PlaceReservationState.YOUR_PLACE -> {
                    background = ContextCompat.getDrawable(context, R.drawable.circle_corporate)
                    backgroundTintList = ColorStateList.valueOf(primaryColor)
                    setTextColor(textColor)
                }

                else -> Unit
            }
        }
    }
}

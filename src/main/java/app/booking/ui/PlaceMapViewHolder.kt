/*
 * Binds a reservation row and offers two ways to show a booking place map: a read-only Compose
 * grid whose colors come from the repository, and sizing for a GridViewDynamic. In the grid,
 * clicks do nothing and the user's own place is not selectable. adjustViewLayout needs the view to
 * have layout params already set.
 */
package app.booking.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ItemDateReservationBinding
import booking.map.BookingPlaceMapGrid
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.component.GridViewDynamic
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import customapp.CustomAppRepository
import org.koin.androidx.compose.get

class PlaceMapViewHolder(
    val inflater: LayoutInflater,
    val binding: ItemDateReservationBinding,
    val spanCount: Int,
    val maxColumns: Int
) : RecyclerView.ViewHolder(binding.root) {

    // Read-only place map grid drawn with the colors provided by the repository
    @Composable
    fun PlaceMapContent(
        repository: CustomAppRepository = get(),
        placeMap: BookingPlaceMap
    ) {
        BookingPlaceMapGrid(
            placeColor = repository.getPrimaryColorLong(),
            textColor = repository.getButtonTextColorLong(),
            onClickPlaces = {},
            isOwnPlaceSelectable = false,
            bookingPlacesMap = placeMap
        )
    }

    fun adjustViewLayout(viewGridDynamic: GridViewDynamic, numColumn: Int) {
        viewGridDynamic.numColumns = numColumn
        // Width is the place-selector size times 2 below 3 columns, else 1.75, times the column
        // count. For example, 40 px and 4 columns give 40 × 1.75 × 4 = 280 px, and toInt truncates
        // the result.
        viewGridDynamic.layoutParams.width =
            (viewGridDynamic.context.resources.getDimension(R.dimen.size_place_selector) * if (numColumn < 3) {
                2f
            } else {
                1.75f
            } * numColumn).toInt()
        viewGridDynamic.columnWidth =
            viewGridDynamic.context.resources.getDimension(R.dimen.size_place_selector)
                .toInt()
    }


    companion object {
        /**
         * Adapter view type id for rows of this holder.
         */
        const val VIEW_TYPE = 0

    }
}

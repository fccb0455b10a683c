/*
 * Renders the room place picker: a header with an icon, a title and a centred hint above a card
 * section, and a scrollable grid that draws a booking map cell by cell. For each row and column,
 * the grid checks the map's positions first and its items second. It then draws a bookable place
 * marker, a monitor marker or an inert place marker. The selection is one remembered id inside the
 * grid. Clicking a bookable marker stores that id and then passes it to the caller's callback.
 */
package booking.map

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.gym.MachineType
import app.ui.components.CardSection
import androidx.compose.ui.graphics.Color
import app.ui.theme.messageTextStyle
import app.ui.theme.titleTextStyle
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import com.zalnerix.common.entities.api.booking.maps.BookingPlaceMap
import com.zalnerix.common.entities.api.booking.maps.MapRoomBookingPosition
import com.proyecto.elcomplex.tgcustom.R

/**
 * A header for the place-selection step that takes no parameters, so the icon and all text come
 * from resources.
 */
@Composable
fun SelectRoomPlaceScreen() {
    Column(
        modifier = Modifier
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_click_union),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.txt_select_room_place),
                    style = titleTextStyle().copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.txt_select_room_place_msg),
                modifier = Modifier.padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = messageTextStyle()
            )
        }
        CardSection(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * placeColor and textColor are packed ARGB longs wrapped with Color(). placeColor goes to
 * colorFree and textColor goes to colorOther on every marker. isOwnPlaceSelectable both allows the
 * YOUR_PLACE state and sets the highlight on bookable markers.
 */
@Composable
fun BookingPlaceMapGrid(
    modifier: Modifier = Modifier,
    placeColor: Long,
    textColor: Long,
    onClickPlaces: (String) -> Unit,
    isOwnPlaceSelectable: Boolean = true,
    bookingPlacesMap: BookingPlaceMap,
) {
    // Starts as null, so no place shows as YOUR_PLACE until a click. Only one id is kept, so each
    // new click moves the selection.
    var placeSelected by remember { mutableStateOf<String?>(null) }
    // Horizontal scrolling keeps maps wider than the screen reachable. The inner column's own
    // Center alignment overrides the TopStart content alignment.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.background_item_light_gray))
            .horizontalScroll(
                rememberScrollState()
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // Rows match positionY and columns match positionX. For a map with 2 rows and 3
            // columns, the loops visit (x,y) = (0,0), (1,0), (2,0), (0,1), (1,1), (2,1), and each
            // cell makes one marker call, so the grid keeps its shape.
            for (row in 0 until bookingPlacesMap.map.numberRows) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cada fila contiene columnas
                    for (column in 0 until bookingPlacesMap.map.numberColumns) {
                        // A coordinate found in both positions and items is drawn as a bookable
                        // place. Every cell scans the positions list, so the work grows with rows
                        // times columns times positions.
                        if (bookingPlacesMap.positions.any {
                                it.positionX == column && it.positionY == row
                            }
                        ) {
                            // If several positions share a coordinate, the first one in the list
                            // is drawn.
                            val reserved: MapRoomBookingPosition? =
                                bookingPlacesMap.positions.firstOrNull {
                                    it.positionX == column && it.positionY == row
                                }
                            if (reserved != null) {
                                // The local selection replaces the mapped state only for the
                                // clicked place, and only when isOwnPlaceSelectable is true. When
                                // it is false, clicks still update the selection and notify the
                                // caller, but markers keep their mapped state.
                                val state = if (placeSelected != null &&
                                    (placeSelected == reserved.id) &&
                                    isOwnPlaceSelectable
                                ) {
                                    PlaceReservationState.YOUR_PLACE
                                } else {
                                    PlaceReservationState.getType(reserved.state)
                                }
                                drawPlaceMarker(
                                    state = state,
                                    label = reserved.name,
                                    isEnabled = reserved.isEnabled,
                                    isHighlighted = isOwnPlaceSelectable,
                                    colorOther = Color(textColor),
                                    colorFree = Color(placeColor),
                                    iconRes = (MachineType
                                        .values().firstOrNull {
                                            // An unknown category code falls back to the OTHER
                                            // icon instead of failing.
                                            it.code == reserved.idCategoryMachine
                                        } ?: MachineType.OTHER).iconResId
                                ) {
                                    // Setting the state before the callback makes the grid
                                    // recompose with this place as YOUR_PLACE, and the previously
                                    // selected place goes back to its mapped state.
                                    placeSelected = reserved.id
                                    onClickPlaces(reserved.id)
                                }
                            } else {
                                drawPlaceMarker(
                                    isHighlighted = false,
                                    colorOther = Color(textColor),
                                    colorFree = Color(placeColor),
                                    onClickMapPlace = NoOpPlaceAction
                                )
                            }
                        } else {
                            // A coordinate with no position but a matching item gets the monitor
                            // marker, and one with neither gets an inert marker.
                            val isEmptyPlace =
                                bookingPlacesMap.items.any {
                                    it.positionX == column && it.positionY == row
                                }
                            if (isEmptyPlace) {
                                drawMonitorMarker()
                            } else {
                                drawPlaceMarker(
                                    isHighlighted = false,
                                    colorOther = Color(textColor),
                                    colorFree = Color(placeColor),
                                    onClickMapPlace = NoOpStaffPlaceAction
                                )
                            }
                        }

                    }
                }
            }
        }
    }
}

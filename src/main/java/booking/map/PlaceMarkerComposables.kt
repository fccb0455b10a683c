/*
 * Draws the markers on a booking map with Jetpack Compose: one for a reservable place and one for
 * a monitor spot. drawPlaceMarker builds a rounded, clickable box that holds a circle with an icon
 * and a text label below it. It hands the circle's fill or outline to drawPlaceMarkerBox, and it
 * picks the icon tint and label colour from the reservation state. drawMonitorMarker uses the same
 * padding and size resources, so it has the same footprint as a place marker, but it takes no
 * clicks. Nothing is remembered between calls, so every colour comes from the arguments on each
 * recomposition.
 */
package booking.map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.PlaceReservationState
import theme.placeTextStyle
import androidx.compose.foundation.layout.Box as PlaceBox

@Composable
fun drawPlaceMarker(
    state: PlaceReservationState? = null,
    label: String? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = true,
    iconRes: Int? = null,
    colorFree: Color,
    colorOther: Color,
    onClickMapPlace: () -> Unit
) {
    // A null label shows as empty text, but the label is still laid out.
    val text = label ?: ""
    // A tap only reaches onClickMapPlace when isEnabled and isHighlighted are both true and the
    // state is not OCCUPIED_PLACE. For example, a FREE_PLACE with isHighlighted false is drawn but
    // ignores taps.
    PlaceBox(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                enabled = isEnabled && isHighlighted && state != PlaceReservationState.OCCUPIED_PLACE,
                onClick = { onClickMapPlace() }
            )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .size(
                    width = dimensionResource(id = R.dimen.size_circle_map_position),
                    height = dimensionResource(id = R.dimen.height_map_place_position),
                )
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null state no circle or label is drawn, but the sized, padded column still
            // takes up its space in the layout.
            if (state != null) {
                // The caller's modifier already sizes the circle and clips it to a circle, so any
                // background added in drawPlaceMarkerBox is clipped round. Passing isHighlighted
                // as enabled means an unhighlighted marker gets the disabled fill whatever its
                // state.
                drawPlaceMarkerBox(
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.size_circle_map_position))
                        .clip(CircleShape),
                    stateId = state.id,
                    color = colorFree,
                    enabled = isHighlighted
                ) {
                    PlaceBox(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // With no iconRes given, every place falls back to the generic material
                        // icon.
                        val icon = iconRes ?: R.drawable.ic_other_material

                        Icon(
                            painter = painterResource(icon),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(id = R.dimen.size_icon_map_position)),
                            tint = when (state) {
                                // Worked case: for YOUR_PLACE the circle is filled with colorFree,
                                // so the icon falls to the else branch and is tinted colorOther to
                                // stand out against that fill. For OCCUPIED_PLACE the white icon
                                // sits on the disabled fill.
                                PlaceReservationState.FREE_PLACE -> colorFree
                                PlaceReservationState.OCCUPIED_PLACE -> Color.White
                                else -> colorOther
                            },
                            contentDescription = null
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = text,
                    style = when (state == PlaceReservationState.OCCUPIED_PLACE) {
                        // Only occupied places get the disabled label colour; every other state,
                        // YOUR_PLACE included, uses colorFree.
                        true -> placeTextStyle().copy(color = colorResource(id = R.color.place_color_disable))
                        false -> placeTextStyle().copy(color = colorFree)
                    },
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Picks the circle's look by comparing stateId with the enum ids. When disabled, the fill is
 * always the disabled colour. When enabled, occupied gets the disabled fill, YOUR_PLACE is filled
 * with color, and any other id gets only a 1dp circular border in color.
 */
@Composable
fun drawPlaceMarkerBox(
    modifier: Modifier = Modifier,
    stateId: Int,
    color: Color,
    enabled: Boolean,
    content: @Composable () -> Unit
) {
    val newModifier = when (enabled) {
        true -> when (stateId) {
            PlaceReservationState.OCCUPIED_PLACE.id -> modifier.background(
                colorResource(id = R.color.place_color_disable)
            )

            PlaceReservationState.YOUR_PLACE.id -> modifier.background(
                color = color
            )

            else -> modifier.border(1.dp, color, CircleShape)
        }

        false -> modifier.background(
            colorResource(id = R.color.place_color_disable)
        )
    }
    PlaceBox(
        modifier = newModifier
    ) {
        content()
    }
}

@Composable
fun drawMonitorMarker() {
    PlaceBox(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .size(
                width = dimensionResource(id = R.dimen.size_circle_map_position),
                height = dimensionResource(id = R.dimen.height_map_place_position),
            )
            .clip(RoundedCornerShape(10.dp))
    ) {
        PlaceBox(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.size_circle_map_position))
                .align(Alignment.Center)
                .background(colorResource(id = R.color.place_color_disable), CircleShape)
                .clip(CircleShape)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_monitor),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(dimensionResource(id = R.dimen.size_icon_map_position)),
                tint = colorResource(id = R.color.white),
                contentDescription = null
            )
        }
    }
}

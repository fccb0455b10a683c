/*
 * Holds a shared composable that only shows SelectRoomPlaceScreen.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import booking.map.SelectRoomPlaceScreen

object BookingComposables {
    val bookingContent: @Composable () -> Unit = {
        SelectRoomPlaceScreen()
    }
}

/*
 * Renders one full-width action button for a booking in the diary list. Bookings of the
 * ACTIVITY_TO_WEB type get a choice between two buttons. If the lesson time is close to the
 * current time, or there is no URL, they get a cancel button. Otherwise they get an online-access
 * button that opens the booking's URL. Every other booking type always gets the cancel button.
 * Click handlers come from ActivityCancelAction, BookingCancelAction and OpenOnlineAccessAction.
 */
package app.diary.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.externalactivity.ExternalActivityViewModel
import app.ui.components.ButtonState
import app.ui.components.TextButton
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import nav.externalactivities.NavExternalActivitiesArgs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.gym.CalendarLocale

/**
 * Botones de acción para servicios (cancelar/acceso online).
 */
@Composable
fun LazyItemScope.BookingActionsItem(
    bookingItem: NavExternalActivitiesArgs,
    activeColor: Color,
    inactiveColor: Color,
    navController: NavController,
    context: Context,
    toastMessage: String,
    viewModel: ExternalActivityViewModel
) {
    // Both timestamps are parsed with this one formatter, so they are compared on the same basis.
    // The 'Z' is quoted, so it is matched only as a literal character and the text is read in the
    // device's default time zone.
    val dataInit = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

    if (bookingItem.bookingAction.idType == DiaryActivityActions.ACTIVITY_TO_WEB.id) {
        // date is force-unwrapped, so an ACTIVITY_TO_WEB booking with a null date throws here.
        // Text that does not match the pattern makes parse throw a ParseException.
        val lessonDate = dataInit.parse(bookingItem.bookingAction.date!!) as Date
        // The current time is formatted with the same pattern and parsed back, so it becomes a
        // Date comparable with lessonDate.
        val localDate = dataInit.parse(CalendarLocale.currentFormatted("yyyy-MM-dd'T'HH:mm:ss'Z'")) as Date

        // Cancel wins when CalendarLocale.isWithin accepts the two dates with the value 10, or
        // when the URL is null or blank. In that case there is nothing to open online.
        if (CalendarLocale.isWithin(lessonDate, localDate, 10) ||
            bookingItem.bookingAction.url.isNullOrBlank()
        ) {
            TextButton(
                text = stringResource(R.string.txt_btn_cancel_reservation),
                state = ButtonState.ENABLEDCANCEL,
                containerColor = activeColor,
                contentColor = inactiveColor,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 56.dp,
                        end = 16.dp,
                        bottom = dimensionResource(R.dimen.margin_general_medium)
                    ),
                onClickButton = ActivityCancelAction(navController)
            )
        } else {
            // This branch is reached only with a non-blank URL and a lesson outside the isWithin
            // window.
            TextButton(
                text = stringResource(R.string.btn_txt_external_activities_online_access),
                state = ButtonState.ENABLED,
                containerColor = activeColor,
                contentColor = inactiveColor,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 56.dp,
                        end = 16.dp,
                        bottom = dimensionResource(R.dimen.margin_general_medium)
                    ),
                onClickButton = OpenOnlineAccessAction(bookingItem, context, toastMessage, viewModel)
            )
        }
    } else {
        // BookingCancelAction and ActivityCancelAction both navigate to
        // ActivityTypes.cancelActivity.route, so both cancel buttons lead to the same place.
        TextButton(
            text = stringResource(R.string.txt_btn_cancel_reservation),
            state = ButtonState.ENABLEDCANCEL,
            containerColor = activeColor,
            contentColor = inactiveColor,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 56.dp,
                    end = 16.dp,
                    bottom = dimensionResource(R.dimen.margin_general_medium)
                ),
            onClickButton = BookingCancelAction(navController)
        )
    }
}

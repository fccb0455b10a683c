/*
 * Builds the four info rows (date, hour, place, technician) for a diary booking. The loaded
 * activity in stateHolder is preferred, and the navigation arguments in bookingItem fill in
 * whatever is missing. The time range is built in two ways. ACTIVITY_TO_WEB bookings use the
 * booking's own date, while other types use the loaded activity's dateTime. Both ways format the
 * time in the centre's IANA time zone from the settings repository. Every missing value ends up as
 * an empty row text.
 */
package app.diary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.externalactivity.ExternalActivityUiState
import app.externalactivity.ExternalActivityViewModel
import app.ui.support.DateUtils
import app.ui.table.PollInfoItem
import app.ui.table.PollInfoList
import app.ui.table.PollInfoListData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import nav.externalactivities.NavExternalActivitiesArgs
import org.koin.androidx.compose.koinViewModel

@Composable
fun LazyItemScope.ServiceInfoItem(
    stateHolder: State<ExternalActivityUiState>,
    bookingItem: NavExternalActivitiesArgs
) {
    // The view model is used only to reach settingsRepository for the centre's time zone.
    val viewModel: ExternalActivityViewModel = koinViewModel()

    // Leemos la actividad cargada
    val externalActivityData = stateHolder.value.externalActivityData
    val bookingAction = bookingItem.bookingAction

    val settingsRepository = viewModel.settingsRepository

    // Location/Room
    var location: String? = stringResource(R.string.txt_service_online)
    // Location defaults to the "online" string. When rooms is non-empty, the first room's name
    // replaces it, even if that name is null.
    val rooms = externalActivityData?.rooms
    if (!rooms.isNullOrEmpty()) {
        location = rooms[0].room
    }

    // Date
    val dateStr = if (externalActivityData?.dateTime != null) {
        // The result is null only when both the activity dateTime and the booking date are
        // missing.
        convertDate(externalActivityData.dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")
    } else {
        bookingAction.date?.let { dateTime ->
            convertDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy")
        }
    }

    // Time Range
    val timeRangeStr = if (bookingAction.idType != DiaryActivityActions.ACTIVITY_TO_WEB.id) {
        // Para actividades normales
        try {
            // When dateTime is null, toString() passes the text "null" to DateUtils.reformat.
            val startTime = DateUtils.reformat(
                externalActivityData?.dateTime.toString(),
                "HH:mm",
                settingsRepository.getCenterSettings().timeZoneByIana
            )
            // The end time is derived from the formatted start time plus bookingAction.duration.
            val endTime = convertGymStartToString(
                startDateHour = startTime,
                durationMinutes = bookingAction.duration
            )
            // The range is joined as "start - end", for example "10:00 - 11:00".
            String.format("%s - %s", startTime, endTime)
        } catch (e: Exception) {
            // Fallback
            DateUtils.reformat(
                externalActivityData?.dateTime.toString(),
                "HH:mm",
                settingsRepository.getCenterSettings().timeZoneByIana
            )
        }
    } else {
        // Para ACTIVITY_TO_WEB
        try {
            // A null booking date makes the whole range null, which is shown as an empty row.
            bookingAction.date?.let { dateTime ->
                val startTime = DateUtils.reformat(dateTime, "HH:mm", settingsRepository.getCenterSettings().timeZoneByIana)
                val endTime = convertGymStartToString(
                    startDateHour = startTime,
                    durationMinutes = bookingAction.duration
                )
                String.format("%s - %s", startTime, endTime)
            }
        } catch (e: Exception) {
            // If building the range throws, the row shows only the start time.
            bookingAction.date?.let { DateUtils.reformat(it, "HH:mm", settingsRepository.getCenterSettings().timeZoneByIana) }
        }
    }

    // Staff
    val staff = externalActivityData?.staff?.let { staffData ->
        if (staffData.name != null) {
            String.format("%s %s", staffData.name, staffData.lastName)
        } else {
            // A null name, or no staff data at all, falls back to bookingAction.staff through the
            // elvis operator.
            null
        }
    } ?: bookingAction.staff

    // Items de información
    val infoItems = arrayListOf(
        PollInfoItem(R.drawable.ic_date, R.string.txt_date_label, dateStr ?: ""),
        PollInfoItem(R.drawable.ic_clock, R.string.txt_hour_label, timeRangeStr ?: ""),
        PollInfoItem(R.drawable.ic_location, R.string.txt_place_or_room, location ?: ""),
        PollInfoItem(R.drawable.ic_trainer, R.string.txt_technical, staff ?: "")
    )

    // Rows appear in list order: date, hour, place, technician.
    PollInfoList(PollInfoListData(infoItems))
}

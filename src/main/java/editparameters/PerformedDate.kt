package editparameters

import app.ui.support.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The serie's performed date (or now when it has none) as a calendar in the centre's zone, changed
 * by [change] and stored back as the API's date-time (yyyy-MM-dd'T'HH:mm:ss, UTC). Shared by the
 * date and hour pickers' listeners.
 */
internal fun EditSerieItem.changePerformedDate(change: (Calendar) -> Unit) {
    val calendar = Calendar.getInstance(timeZone.timeZoneByIana)
    DateUtils.fromString(serie.datePerformed)?.let { calendar.time = it }
    change(calendar)
    serie.datePerformed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { this.timeZone = TimeZone.getTimeZone("UTC") }
        .format(calendar.time)
}

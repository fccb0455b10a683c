/*
 * Renders a centered, gray-backed label that shows an API timestamp as a localized date in a
 * chosen time zone. The timestamp is parsed as UTC text without an offset. It is then moved into
 * the IANA zone that TimeZoneData supplies, with UTC as the fallback. Weekday and month names come
 * from the default locale's symbols. A missing date or missing zone data shows "--". Unparseable
 * input shows an empty string.
 */
package app.notifications

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.viewmodels.labelStyle
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun DateLabel(
    dateString: String? = null,
    timeZoneData: TimeZoneData? = null,
    color: Color,
) {
    // If either dateString or timeZoneData is null, the whole let chain yields null and the elvis
    // below substitutes "--". A value of "" comes only from a parse failure or an exception.
    val dateFormatter =
        dateString?.let { dateData ->
            timeZoneData?.let { timeZoneData ->
                val getZoneIana = timeZoneData.getZoneIana()
                // Any exception becomes "". This includes a ParseException for malformed text and
                // an exception from ZoneId.of for an invalid zone id.
                try {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    // The pattern carries no offset, so the text is always read as UTC wall time.
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val parse: Date? = format.parse(dateData)
                    if (parse != null) {
                        val instance = Calendar.getInstance()
                        instance.timeZone =
                            if (getZoneIana != null) {
                                val tz =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        TimeZone.getTimeZone(ZoneId.of(getZoneIana))
                                    } else {
                                        // Below API 26, TimeZone.getTimeZone with an unknown id
                                        // returns GMT instead of throwing.
                                        TimeZone.getTimeZone(getZoneIana)
                                    }
                                tz ?: TimeZone.getTimeZone("UTC")
                            } else {
                                TimeZone.getTimeZone("UTC")
                            }
                        // Calendar fields read below reflect the chosen zone. For example, 02:00
                        // UTC in a zone five hours behind falls on the previous calendar day.
                        instance.timeInMillis = parse.time
                        val symbols = DateFormatSymbols.getInstance()
                        val dayWeek =
                            symbols.weekdays[instance.get(Calendar.DAY_OF_WEEK)].replaceFirstChar { it.titlecase() }
                        // Single-digit days are zero-padded, so day 7 becomes "07" and day 15
                        // stays 15.
                        val day =
                            if (instance.get(Calendar.DAY_OF_MONTH) >= 10) instance.get(Calendar.DAY_OF_MONTH)
                            else "0${instance.get(Calendar.DAY_OF_MONTH)}"
                        val month =
                            symbols
                                .months[instance
                                .get(Calendar.MONTH)].replaceFirstChar { it.titlecase() }
                        val year = instance.get(Calendar.YEAR)
                        // The result reads like "Tuesday 05 March | 2024" in an English locale,
                        // with the day and month names titlecased.
                        String.format("%s %s %s | %d", dayWeek, day, month, year)
                    } else {
                        ""
                    }
                } catch (_: Exception) {
                    ""
                }
            }
        } ?: "--"

    Text(
        text = dateFormatter,
        color = color,
        style = labelStyle().copy(textAlign = TextAlign.Center),
        modifier = Modifier
            .background(
                color = colorResource(R.color.gray),
                shape = RectangleShape
            )
            .padding(vertical = 18.dp)
            .fillMaxWidth()
    )
}

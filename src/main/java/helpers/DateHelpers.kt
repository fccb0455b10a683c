package helpers

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Now, written in [timeZone] with the API's pattern ("yyyy-MM-dd'T'HH:mm:ss'Z'"). */
fun getCurrentDateString(timeZone: TimeZone): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { this.timeZone = timeZone }.format(Date())

/** The day and month names of the app's language (the context's locale). */
fun getDateNames(context: Context): DateFormatSymbols =
    DateFormatSymbols.getInstance(ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault())

/** Whether more than [minutes] minutes are left from [now] until [date]. */
fun hasMinutesLeft(date: Date, now: Date, minutes: Int): Boolean =
    date.time - now.time > minutes * 60_000L

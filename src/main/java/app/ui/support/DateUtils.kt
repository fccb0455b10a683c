package app.ui.support

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers the screens call; dates come from the API as "yyyy-MM-dd" or "yyyy-MM-dd'T'HH:mm:ss".
 */
object DateUtils {
    private fun parse(date: String?): Date? = date?.let {
        listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /** An API date-time (yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd, read as UTC); throws ParseException when unreadable or missing. */
    fun parseDate(date: String?): Date =
        fromString(date) ?: throw java.text.ParseException("Unreadable date: $date", 0)

    /** [date] written with [pattern] in [timeZone] (the centre's zone). */
    fun formatDate(date: Date, pattern: String, timeZone: TimeZone): String = format(date, pattern, timeZone)

    /** [date] read with [pattern] in the device's zone. */
    fun toDate(date: String, pattern: String): Date =
        SimpleDateFormat(pattern, Locale.US).parse(date) ?: throw java.text.ParseException("Unreadable date: $date", 0)

    /** Orders two API dates, oldest first; an unreadable or missing date sorts first. */
    fun compare(a: String?, b: String?): Int = compareValues(parse(a), parse(b))

    /** An API date as the device's short date (e.g. 31/01/2024), or the text as given when unreadable. */
    fun format(context: Context, date: String?): String =
        parse(date)?.let { android.text.format.DateFormat.getDateFormat(context).format(it) } ?: date.orEmpty()

    /** An API date-time (yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd, read as UTC) as a Date; null when unreadable. */
    fun fromString(date: String?): Date? = date?.let {
        listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /** [date] written with [format] in [timeZone] (e.g. "HH:mm" in the centre's zone); empty for no date. */
    fun format(date: Date?, format: String, timeZone: TimeZone): String =
        date?.let { SimpleDateFormat(format, Locale.getDefault()).apply { this.timeZone = timeZone }.format(it) }.orEmpty()

    /** A weighing's local date as a chart label, day and month (e.g. 31/01); the text as given when unreadable. */
    fun formatWeightDate(context: Context, date: String?): String =
        parse(date)?.let { SimpleDateFormat("dd/MM", Locale.getDefault()).format(it) } ?: date.orEmpty()

    /** A value rounded to the nearest whole number. */
    fun roundValue(value: Double): Int = Math.round(value).toInt()

    /** True when [date] is a calendar day written yyyy-MM-dd (e.g. "2024-02-29"). */
    fun isValidDate(date: String): Boolean = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }.parse(date) != null
    } catch (e: Exception) {
        false
    }

    /** [date] written with [pattern] in the device's zone (e.g. "yyyy-MM-dd'T'HH:mm:ss'Z'"). */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /**
     * An API date (read as UTC) written with [pattern] in [timeZone]; the text as given when unreadable.
     */
    fun reformat(date: String?, pattern: String, timeZone: TimeZone): String =
        date?.let { text ->
            listOf("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { source ->
                try {
                    SimpleDateFormat(source, Locale.US).apply { this.timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
                } catch (e: Exception) {
                    null
                }
            }?.let { SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone }.format(it) }
        } ?: date.orEmpty()

    /** The value stored under [key], or [default] when the map has none. */
    @JvmStatic
    fun getValueOrDefault(data: Map<String, String>, key: String, default: String): String =
        data[key] ?: default
    /** The photo [fileName] (a file of the app's cache or Pictures folder, where the camera and the editor write) as Base64. */
    fun readPhotoBase64(context: Context, fileName: String): String {
        val file = sequenceOf(context.cacheDir, java.io.File(context.filesDir, "Pictures"))
            .flatMap { it.walkTopDown() }.firstOrNull { it.isFile && it.name == fileName }
            ?: java.io.File(context.cacheDir, fileName)
        return android.util.Base64.encodeToString(file.readBytes(), android.util.Base64.NO_WRAP)
    }

    /** A new, empty JPEG file of the app's Pictures folder for the camera to write to. */
    @JvmStatic
    fun createImageFile(context: Context): java.io.File =
        java.io.File(java.io.File(context.filesDir, "Pictures").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")

    /** The content URI the app's FileProvider (authority: package + ".fileprovider") gives for [file]. */
    @JvmStatic
    fun getUriForFile(context: Context, file: java.io.File): android.net.Uri =
        androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}

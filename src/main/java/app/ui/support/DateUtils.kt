package app.ui.support

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** True when [date] is a calendar day written yyyy-MM-dd (e.g. "2024-02-29"). */
    fun isValidDate(date: String): Boolean = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }.parse(date) != null
    } catch (e: Exception) {
        false
    }
}

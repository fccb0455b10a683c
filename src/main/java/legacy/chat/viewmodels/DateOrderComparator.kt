/*
 * Orders conversations by their server date, newest first, parsing both dates as UTC on every
 * compare.
 */
package legacy.chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateOrderComparator<T> : Comparator<ConversationActive> {
    override fun compare(o1: ConversationActive, o2: ConversationActive): Int {
        // Null dates stay null; compareValues ranks null lowest, so undated conversations sort
        // last.
        val date1 = o1.date?.toDateServer()
        val date2 = o2.date?.toDateServer()
        // Newest first
        return compareValues(date2, date1)
    }
}

// Parses a server timestamp without zone suffix, read as UTC.
private fun String.toDateServer(): Date {
    // Text not matching this pattern makes parse throw ParseException.
    val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    parser.timeZone = TimeZone.getTimeZone("UTC")
    return parser.parse(this)
}

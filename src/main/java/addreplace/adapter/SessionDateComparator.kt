/*
 * Orders historical sessions by completion date, most recent first, by passing the arguments to
 * compareValues in reverse order.
 */
package addreplace.adapter

import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import java.util.Comparator

internal class SessionDateComparator : Comparator<HistoricalSession> {
    override fun compare(o1: HistoricalSession, o2: HistoricalSession) =
        compareValues(o2.dateCompleted, o1.dateCompleted)
}

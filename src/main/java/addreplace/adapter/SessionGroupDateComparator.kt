/*
 * Orders groups of sessions most recent first by comparing the completion date of each group's
 * first session; an empty session list would make first() throw NoSuchElementException.
 */
package addreplace.adapter

import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import java.util.Comparator

internal class SessionGroupDateComparator
    : Comparator<Pair<Long, ArrayList<HistoricalSession>>> {

    override fun compare(
        o1: Pair<Long, ArrayList<HistoricalSession>>,
        o2: Pair<Long, ArrayList<HistoricalSession>>
    ) = compareValues(
        o2.second.first().dateCompleted,
        o1.second.first().dateCompleted
    )
}

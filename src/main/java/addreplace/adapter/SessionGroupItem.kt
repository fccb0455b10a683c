/*
 * Bundles what one session-group row needs for its click: the exercise, one group of sessions
 * keyed by a Long, and the listener.
 */
package addreplace.adapter

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

internal class SessionGroupItem(
    date: String,
    @JvmField val exercise: Exercise,
    @JvmField val sessionGroup: Pair<Long, ArrayList<HistoricalSession>>,
    @JvmField val listener: SessionGroupListener,
    color: Int
)

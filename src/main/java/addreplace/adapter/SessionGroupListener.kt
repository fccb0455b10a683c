/*
 * Receives a tap on a row of grouped sessions, getting the exercise together with only that
 * group's sessions.
 */
package addreplace.adapter

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession

internal interface SessionGroupListener {

    fun onSessionGroupSelected(
        exercise: Exercise,
        sessions: ArrayList<HistoricalSession>
    )
}

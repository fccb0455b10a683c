/*
 * Immutable training calendar entry: an integer type and a title, plus an optional session,
 * exercise, session URLs and validated workout id.
 */
package app.training

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

data class CalendarLog(
    /** One of CalendarLogType. */
    val type: Int,
    val title: String,
    val session: Session? = null,
    val exercise: Exercise? = null,
    val urlSession: String? = null,
    val urlSessionBackground: String? = null,
    val workoutIdValidated: String? = null
)

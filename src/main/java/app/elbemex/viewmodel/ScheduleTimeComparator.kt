/*
 * Orders schedules by start time, delegating the comparison of the two timeStart values to
 * DateUtils.compare.
 */
package app.elbemex.viewmodel

import app.ui.support.DateUtils
import com.zalnerix.common.entities.api.booking.Schedule

class ScheduleTimeComparator : Comparator<Schedule> {
    override fun compare(schedule: Schedule, schedule2: Schedule): Int {
        return DateUtils.compare(schedule.timeStart, schedule2.timeStart)
    }
}

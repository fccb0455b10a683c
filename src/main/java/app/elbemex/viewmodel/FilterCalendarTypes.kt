/*
 * Snapshot of the calendar filter: per-group and per-activity-type selection flags, and whether at
 * least one flag is set.
 */
package app.elbemex.viewmodel

import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType

data class FilterCalendarTypes(
    val groupsSelected: HashMap<CalendarBookingType, Boolean> = HashMap(),
    val activitiesSelected: HashMap<ActivityFilterType, Boolean> = HashMap(),
    val isEnabled: Boolean = false
)

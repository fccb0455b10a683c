package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import kotlinx.parcelize.Parcelize

/**
 * What the calendar's register-details screen gets under the key "data": its sub filter (the
 * entry's kind as Exercise.idTypeWorkout codes it: 5..7 a machine, 13 a sport, else an activity),
 * a logged entry opened for edition (CalendarDetailsActivity), or the activity or sport picked to
 * log on the chosen day (RegisterActivityLogsInCalendarFragment).
 */
@Parcelize
data class RegisterInCalendarDetailsData(
    val subFilterId: Int,
    val exercise: Exercise? = null,
    val isEdition: Boolean = false,
    val activity: Activity? = null,
    val sport: Sport? = null,
    val timeInMillis: Long = -1L
) : Parcelable

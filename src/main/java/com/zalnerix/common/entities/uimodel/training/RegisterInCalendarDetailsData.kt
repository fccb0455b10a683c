package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * What the calendar's register-details screen gets under the key "data": the logged exercise
 * (or activity) a calendar day shows, and its kind (Exercise.idTypeWorkout).
 */
@Parcelize
data class RegisterInCalendarDetailsData(
    val exerciseTypeId: Int,
    val exercise: Exercise?,
    val isActivity: Boolean
) : Parcelable

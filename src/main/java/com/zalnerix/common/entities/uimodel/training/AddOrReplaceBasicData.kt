package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * Where an activity or sport is added or replaced: the routine, the part of the session, the
 * session's day and week, and the exercise being replaced (null when adding). Parcelable: the add
 * or replace screen's argument.
 */
@Parcelize
data class AddOrReplaceBasicData(
    val idWorkoutHeader: Int,
    val idActivity: Int,
    val numberSessionDay: Int,
    val numberSessionWeek: Int,
    val exercise: Exercise? = null
) : Parcelable {
    /** The session's day and week under the names FragmentClickListener 3 reads (AddWorkoutDayAction's). */
    val numberDay: Int get() = numberSessionDay
    val numberWeek: Int get() = numberSessionWeek
}

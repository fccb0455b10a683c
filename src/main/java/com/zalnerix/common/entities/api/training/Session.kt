package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One session (day) of a routine: its number and its exercises in three parts, in the order they are
 * done. Parcelable: a session is a navigation argument of the calendar screens.
 */
@Parcelize
data class Session(
    val numberSession: Int,
    val warmUpPart: List<Exercise>,
    val mainPart: List<Exercise>,
    val calmDownPart: List<Exercise>,
    /** When the member did it (API date); null while not done. */
    val dateCompleted: String? = null,
    /** The routine it belongs to; -1 for activities logged outside a routine. */
    val idWorkoutHeader: Int = 0,
    /** Its day and week in the routine (the calendar's session details, CalendarExerciseListDetailsFragment). */
    val numberSessionDay: Int = 0,
    val numberSessionWeek: Int = 0
) : Parcelable

package com.zalnerix.common.entities.uimodel.workout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A fitness objective a self-training routine belongs to (the list groups routines under it; a filter). */
@Parcelize
data class FitnessObjective(val id: Int = 0, val name: String = "") : Parcelable

/** A workout template the member may assign to themself: its id, name, photo, favourite mark and tags. */
data class SelfAssignedWorkout(
    val id: String = "",
    val name: String = "",
    val image: String? = null,
    val isFavorite: Boolean = false,
    val tags: List<String> = emptyList(),
)

/** A self-training routine (several sessions), under its fitness objective; opened in RoutineActivity by id. */
data class SelfAssignedRoutine(
    val id: Int = 0,
    val name: String = "",
    val image: String? = null,
    val isFavorite: Boolean = false,
    val fitnessObjective: FitnessObjective = FitnessObjective(),
) : SelfAssignedListItem

/** The workout service's answer for the self-assigned list: the templates and the routines. */
data class SelfAssignedWorkoutsDto(
    val workouts: List<SelfAssignedWorkout> = emptyList(),
    val routines: List<SelfAssignedRoutine> = emptyList(),
)

package com.zalnerix.common.entities.api.workout.exercisesbank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An exercise of the gym's exercise bank, as the add/replace-exercise screen hands it back (ADD_EXERCISES_KEY). */
@Parcelize
data class ExerciseBankItem(
    val id: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val groupMuscle: String? = null,
    val idGroupMuscle: Int? = null,
    /** The workout type it belongs to (5 strength, 6 cardio, 7 flexibility, 8 swimming). */
    val idTypeObjetive: Int? = null,
) : Parcelable

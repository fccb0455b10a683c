package com.zalnerix.common.entities.api.workout.exercisesbank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An exercise of the gym's exercise bank, as the add/replace-exercise screen hands it back (ADD_EXERCISES_KEY). */
@Parcelize
data class ExerciseBankItem(
    val id: Int = 0,
    val title: String = "",
    val description: String? = null,
    val image: ExerciseBankImage = ExerciseBankImage(),
    val imageSecondary: ExerciseBankImage? = null,
    val urlVideoEmbedded: String? = null,
    val urlVideoCustomEmbedded: String? = null,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null,
    val idGroupMuscle: Int? = null,
    /** The workout type it belongs to (5 strength, 6 cardio, 7 flexibility, 8 swimming). */
    val idTypeObjetive: Int? = null,
) : Parcelable

/** An image of a bank exercise (its address). */
@Parcelize
data class ExerciseBankImage(val url: String? = null) : Parcelable

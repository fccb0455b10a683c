package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * The exercise a self-training routine's exercise list opens: the routine (its id), the session and
 * the exercise chosen. Parcelable: the exercise details screen's argument.
 */
@Parcelize
data class ObsaLinExerciseDetailsInfo(
    val idUserTraining: Int,
    val idSession: String,
    val exercise: Exercise
) : Parcelable {
    /** The routine's id (what the details' assign button assigns) and the exercise's name (its header title). */
    val id: Int get() = idUserTraining
    val title: String get() = exercise.exercise.orEmpty()
}

package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * The exercise a self-training routine's exercise list opens: the routine (its id), the session and
 * the exercise chosen (null when none). Parcelable: the exercise details screen's argument.
 */
@Parcelize
data class ObsaLinExerciseDetailsInfo(
    val idUserTraining: Int,
    val idSession: String,
    val exercise: Exercise?
) : Parcelable

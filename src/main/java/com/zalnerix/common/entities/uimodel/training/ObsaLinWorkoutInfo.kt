package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.parcelize.Parcelize

/**
 * One session of a self-training routine, as the session list hands it to the exercise list:
 * the routine's id, a name, the session (its title), the routine's images and the session's exercises.
 */
@Parcelize
data class ObsaLinWorkoutInfo(
    val id: Int,
    val name: String,
    val session: String,
    val urlImage: String?,
    val urlImageBackground: String?,
    val listExercise: ArrayList<Exercise>
) : Parcelable

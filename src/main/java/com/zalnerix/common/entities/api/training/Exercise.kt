package com.zalnerix.common.entities.api.training

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One exercise of a routine session. Exercises of one circuit share idCircuit.
 * Parcelable: exercise lists travel in navigation arguments (ObsaLinWorkoutInfo).
 */
@Parcelize
data class Exercise(
    val idCircuit: Int,
    val isCircuit: Boolean
) : Parcelable

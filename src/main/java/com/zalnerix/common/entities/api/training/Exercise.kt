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
    val isCircuit: Boolean,
    /** The exercise's (or logged activity's) name. */
    val exercise: String? = null,
    /** Its kind: 13 a sport, 5 to 7 a machine, others a class or exercise. */
    val idTypeWorkout: Int = 0,
    /** The routine it belongs to, its place in it (detail) and its ids in the exercise bank. */
    val idWorkoutHeader: Int = 0,
    val idExerciseDetail: Int = 0,
    val idExercise: Int = 0,
    val idActivity: Int = 0,
    val idSport: Int = 0,
    /** What is asked of it: series, repetitions (as written), seconds and metres (ExerciseDialogs.buildExerciseDetails). */
    val numberSerie: Int = 0,
    val numberRepetition: String? = null,
    val timeDuration: Int = 0,
    val distance: Int = 0,
    /** The session (day, week) of the routine it stands in (the replace coroutines). */
    val numberDay: Int = 0,
    val numberWeek: Int = 0
) : Parcelable

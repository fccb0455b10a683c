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
    /** Its description, pictures and videos (the preview image, the video and the centre's own video page). */
    val description: String? = null,
    val image: ExerciseImage = ExerciseImage(),
    val urlVideo: String? = null,
    val urlVideoCustom: String? = null,
    /** Its objective type (6: no muscle group shown) and muscle group: id, name and the group set it belongs to. */
    val idTypeObjetive: Int = 0,
    val idGroupMuscle: Int = 0,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null,
    /** What a session's list shows of it: series, repetitions (text), duration in seconds, distance in metres. */
    val numberSerie: Int = 0,
    val numberRepetition: String? = null,
    val timeDuration: Int = 0,
    val distance: Int = 0,
    /** Its execution (name and row colour, hex with or without '#') and its picture URLs. */
    var execution: String? = null,
    val colorExecution: String = "",
    val urlExercise: String? = null,
    val urlExerciseImageAlternative: String? = null,
    val urlExerciseImageSecondaryAlternative: String? = null,
    /** Done or cancelled in the member's session, with the day it was validated or cancelled. */
    var isCompleted: Boolean = false,
    var dateValidation: String? = null,
    var dateCancelation: String? = null,
    /** The session (day, week) of the routine it stands in (the replace coroutines). */
    val numberDay: Int = 0,
    val numberWeek: Int = 0,
    /** How many laps its circuit runs (the circuit row's label). */
    val circuitLaps: Int = 0,
    /** The part of its session it is in (an add or replace's idActivity: 3 the main part). */
    val idPartWorkout: Int = 0,
    /** The member's notes on it (the workout details' footer; the "no observations" text when empty). */
    val observations: String? = null,
    /**
     * What the calendar's log of it holds (its register details): the machine platform it was done on
     * (11, 14..18, 28 a known brand), the centre's machines it ran on, when it was done, its load,
     * rest (seconds) and weight (kg).
     */
    val platform: Int = 0,
    val roomMachineInfo: List<RoomMachineInfo>? = null,
    val dateCompleted: String? = null,
    val weight: Double = 0.0,
    val timeRestSeconds: Int = 0,
    val weightKg: Double = 0.0,
    /** Its planned pulse and rhythm (the self-training details' series start from them). */
    val heartRate: Int = 0,
    val rhythm: String? = null
) : Parcelable

/** One of the centre's machines an exercise was done on: its name. */
@Parcelize
data class RoomMachineInfo(val machineName: String? = null) : Parcelable

/** An exercise's picture. */
@Parcelize
data class ExerciseImage(val url: String? = null) : Parcelable

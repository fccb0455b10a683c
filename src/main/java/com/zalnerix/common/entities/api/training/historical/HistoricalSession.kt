package com.zalnerix.common.entities.api.training.historical

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One serie of an exercise the member did, as its history keeps it: its workout and exercise
 * detail, when it was done (API date), and its values (distance, duration and rest in seconds, load,
 * weight, repetitions, its number in the exercise, pulse, rhythm) with the member's observation.
 * Parcelable: the workout details screen takes a group of them as its argument.
 */
@Parcelize
data class HistoricalSession(
    val idWorkoutHeader: Int,
    val idDetail: Long,
    val dateCompleted: String,
    val id: Int = 0,
    val distance: Int = 0,
    val duration: Int = 0,
    val load: Double = 0.0,
    val weight: Double = 0.0,
    val numberRepetition: Int? = null,
    val numberSeries: Int = 0,
    val pulse: Int = 0,
    val rest: Int = 0,
    val rhythm: String? = null,
    val observation: String? = null
) : Parcelable

/** The series of one month (1-12) of an exercise's history. */
data class HistoricalSessionsMonth(
    val month: Int,
    val sessions: List<HistoricalSession>
)

/** An exercise's history, month by month. */
class HistoricalSessionsList : ArrayList<HistoricalSessionsMonth>()

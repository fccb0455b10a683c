package com.zalnerix.common.entities.uimodel.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

/** One series as it was done in a past session. */
data class HistoricalSerie(
    val numberSerie: Int,
    val volumeValue: String,
    val volumeType: WorkoutVolumenType,
    val intensityValue: String,
    val intensityType: WorkoutIntensityType,
    val effortValue: String,
    val effortType: WorkoutEffortType,
    val dateCompleted: String = ""
)

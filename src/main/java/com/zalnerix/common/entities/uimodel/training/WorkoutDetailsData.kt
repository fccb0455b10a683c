package com.zalnerix.common.entities.uimodel.training

import android.os.Parcelable
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import kotlinx.parcelize.Parcelize

/**
 * What the workout details screen shows: the exercise under a title, its executions and the series
 * done (empty for none), and whether they can be edited, validated, and the edit buttons shown.
 * Parcelable: WorkoutDetailsActivity's argument.
 */
@Parcelize
data class WorkoutDetailsData(
    val exercise: Exercise,
    val title: String,
    val executions: List<Execution> = emptyList(),
    val series: List<HistoricalSession> = emptyList(),
    val isEditable: Boolean = true,
    val hideValidate: Boolean = false,
    val hideEditCompontents: Boolean = false
) : Parcelable

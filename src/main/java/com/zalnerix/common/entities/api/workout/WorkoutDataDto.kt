package com.zalnerix.common.entities.api.workout

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A workout as the workout service (v2) sends and takes it: its blocks, each one exercise or,
 * with several, a super-series. Parcelable (with its blocks, exercises and series): the workout screens hand them
 * on as extras.
 */
@Parcelize
data class WorkoutDataDto(
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val isFavorite: Boolean = false,
    val blocks: List<WorkoutBlockDto> = emptyList(),
) : Parcelable

/** A block of a workout: its place and name, and its exercises. */
@Parcelize
data class WorkoutBlockDto(
    val order: Int = 0,
    val name: String? = null,
    val details: List<WorkoutBlockDetail> = emptyList(),
) : Parcelable

/** An exercise of a block (also what a machine's integration search answers). */
@Parcelize
data class WorkoutBlockDetail(
    val idExercise: String? = null,
    val name: String? = null,
    val urlImage: String? = null,
    val idWorkoutPlatform: Int? = null,
    val state: String? = null,
    val cancellationReason: String? = null,
    val series: List<WorkoutSerieDto>? = null,
    /** The exercise's workout type (5 strength, 6 cardio, 7 mobility, 8 swimming), as the exercise bank lists it. */
    val idTypeWorkout: Int? = null,
) : Parcelable

/** A series of an exercise: load (intensity), repetitions (volume), rest. */
@Parcelize
data class WorkoutSerieDto(
    val intensityValue: String? = null,
    val volumenValue: String? = null,
    val restTime: Int? = null,
) : Parcelable

fun WorkoutSerieDto.toWorkoutSeries(): WorkoutSeries = WorkoutSeries(intensityValue = intensityValue, volumenValue = volumenValue, restTime = restTime)

fun WorkoutBlockDetail.toWorkoutExerciseItem(order: Int = 0): WorkoutExerciseItem = WorkoutExerciseItem(
    order = order,
    idExercise = idExercise?.toIntOrNull(),
    title = name,
    imageThumbnail = urlImage,
    series = ArrayList(series.orEmpty().mapIndexed { index, serie -> serie.toWorkoutSeries().copy(numberSerie = index + 1) }),
    idWorkoutPlatform = WorkoutPlatformType.fromId(idWorkoutPlatform),
    state = state?.let { StateExercise.valueOf(it) } ?: StateExercise.PENDING,
    cancellationReason = cancellationReason?.let { CancellationReasonExercise.valueOf(it) },
    typeWorkout = idTypeWorkout,
)

/** The screens' form of the workout: a block of one exercise is that exercise, of several a super-series, of none a named block. */
fun WorkoutDataDto.toWorkoutUiData(): WorkoutUiData = WorkoutUiData(
    name, description, urlImage, isFavorite,
    blocks.map { block ->
        if (block.details.size == 1) block.details.single().toWorkoutExerciseItem(block.order)
        else if (block.details.isEmpty()) WorkoutBlockItem(order = block.order, name = block.name)
        else WorkoutSuperSerieItem(order = block.order, name = block.name, exercises = block.details.mapIndexed { i, d -> d.toWorkoutExerciseItem(i).copy(type = WorkoutItemType.EXERCISE_IN_SUPERSERIE) })
    }
)

internal fun WorkoutExerciseItem.toBlockDetail() = WorkoutBlockDetail(
    idExercise?.toString(), title, imageThumbnail, idWorkoutPlatform.id, state.name, cancellationReason?.name,
    series.map { WorkoutSerieDto(it.intensityValue, it.volumenValue, it.restTime) }, typeWorkout
)

internal fun WorkoutItem.toBlockDto() = when (this) {
    is WorkoutExerciseItem -> WorkoutBlockDto(order, null, listOf(toBlockDetail()))
    is WorkoutSuperSerieItem -> WorkoutBlockDto(order, name, exercises.map { it.toBlockDetail() })
    is WorkoutBlockItem -> WorkoutBlockDto(order, name, items.filterIsInstance<WorkoutExerciseItem>().map { it.toBlockDetail() })
}

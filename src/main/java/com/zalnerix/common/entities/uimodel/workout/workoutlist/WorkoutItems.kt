package com.zalnerix.common.entities.uimodel.workout.workoutlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of a workout's list as the workout screens show it: an exercise, a super series (exercises
 * done in turn) or a block. [order] is the entry's place in the list (its key for edits).
 */
sealed class WorkoutItem {
    abstract var id: Int?
    abstract var order: Int
    abstract val type: WorkoutItemType
}

/** Where an exercise is done: no machine, or a gym machine that sends its own data. */
enum class WorkoutPlatformType(val id: Int) {
    N0T_INTEGRATION(0), UNKNOW_MACHINE(1);

    /** The platform's icon on an exercise's card (WorkoutItemsContent2); the app's resources hold none, so none is drawn. */
    val resourceImage: Int? get() = null

    companion object {
        fun fromId(id: Int?): WorkoutPlatformType = values().find { it.id == id } ?: N0T_INTEGRATION
    }
}

/** Why the member cancelled an exercise. */
enum class CancellationReasonExercise { TOO_DIFFICULT, NOT_SUITABLE_FOR_ME, DONT_UNDERSTAND }

/** One series of an exercise: volume (repetitions), intensity (load) and effort with their kinds, and its rest. Parcelable: the clone-series screen's extras. */
@Parcelize
data class WorkoutSeries(
    var numberSerie: Int = 1,
    var volumenValue: String? = null,
    var volumenType: WorkoutVolumenType = WorkoutVolumenType.REPETITIONS,
    var intensityValue: String? = null,
    var intensityType: WorkoutIntensityType = WorkoutIntensityType.KILOGRAMS,
    var effortValue: String? = null,
    var effortType: WorkoutEffortType = WorkoutEffortType.REPS_IN_RESERVE,
    var restTime: Int? = null,
    /** The exercise it belongs to on the service (cleared when a booked class's workout is saved as the member's). */
    var idWorkoutExercise: String? = null
) : Parcelable

/** An exercise of a workout with its series. Parcelable: the workout screens hand it to the exercise screens as an extra. */
@Parcelize
data class WorkoutExerciseItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var idExercise: Int? = null,
    var idWorkoutPlatform: WorkoutPlatformType = WorkoutPlatformType.N0T_INTEGRATION,
    var title: String? = null,
    var description: String? = null,
    var imageThumbnail: String? = null,
    var image: String? = null,
    var videoEmbedded: String? = null,
    var muscleGroup: String? = null,
    var idMuscleGroup: Int? = null,
    var muscleGroupSet: List<String> = emptyList(),
    var observationStaff: String? = null,
    var observationMember: String? = null,
    var restTime: Int? = null,
    var series: ArrayList<WorkoutSeries> = arrayListOf(),
    var state: StateExercise = StateExercise.PENDING,
    var cancellationReason: CancellationReasonExercise? = null,
    var isFavorite: Boolean = false,
    override val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    /** The exercise's kind, handed to the exercise bank when replacing it (REPLACE_EXERCISE_WITH_TYPE). */
    var typeWorkout: Int? = null,
    /** The super-series it belongs to on the service (cleared when a booked class's workout is saved as the member's). */
    var idWorkoutSuperSerie: Int? = null
) : WorkoutItem(), Parcelable

/** A super-series: exercises done one after the other for a number of rounds, resting between rounds. */
@Parcelize
data class WorkoutSuperSerieItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var name: String? = null,
    var numberOfSeries: Int = 1,
    var restTime: Int? = null,
    var exercises: List<WorkoutExerciseItem> = emptyList(),
    override val type: WorkoutItemType = WorkoutItemType.SUPERSERIE
) : WorkoutItem(), Parcelable

/** A named group of rows of a workout. */
data class WorkoutBlockItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var name: String? = null,
    var items: List<WorkoutItem> = emptyList(),
    override val type: WorkoutItemType = WorkoutItemType.BLOCK
) : WorkoutItem()

/** A workout as the screens hold it: its data and its list of entries. */
data class WorkoutUiData(
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val isFavorite: Boolean = false,
    var details: List<WorkoutItem> = emptyList(),
)

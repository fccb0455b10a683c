package com.zalnerix.common.entities.uimodel.workout.workoutlist

/**
 * One entry of a workout's list as the workout screens show it: a single exercise or a super-series
 * of exercises done one after another. [order] is the entry's place in the list (its key for edits).
 */
sealed class WorkoutItem {
    abstract val order: Int
}

/** What a workout entry is, for the screens and for the multi-select actions. */
enum class WorkoutItemType { EXERCISE, EXERCISE_IN_SUPERSERIE, EXERCISE_STATE, SUPERSERIE, SUPERSERIES }

/** Where an exercise is done: no machine, or a gym machine that sends its own data. */
enum class WorkoutPlatformType(val id: Int) {
    N0T_INTEGRATION(0), UNKNOW_MACHINE(1);

    companion object {
        fun fromId(id: Int?): WorkoutPlatformType = values().find { it.id == id } ?: N0T_INTEGRATION
    }
}

/** An exercise's state in a session being done. */
enum class StateExercise { PENDING, COMPLETED, CANCELED }

/** Why the member cancelled an exercise. */
enum class CancellationReasonExercise { TOO_DIFFICULT, NOT_SUITABLE_FOR_ME, DONT_UNDERSTAND }

/** One series of an exercise: its number, load (intensity), repetitions (volume), effort, and their kinds. */
data class WorkoutSeries(
    var numberSerie: Int = 1,
    var intensityValue: Double? = null,
    var volumenValue: Int? = null,
    val restTime: Int? = null,
    var intensityType: String? = null,
    var volumenType: String? = null,
    var effortValue: Double? = null,
    var effortType: String? = null,
)

/** An exercise of the workout with its series. */
data class WorkoutExerciseItem(
    override val order: Int = 0,
    val idExercise: Int? = null,
    val name: String = "",
    val urlImage: String? = null,
    var series: ArrayList<WorkoutSeries> = arrayListOf(),
    var idWorkoutPlatform: WorkoutPlatformType = WorkoutPlatformType.N0T_INTEGRATION,
    val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    var state: StateExercise = StateExercise.PENDING,
    var cancellationReason: CancellationReasonExercise? = null,
    var restTime: Int? = null,
) : WorkoutItem()

/** A super-series: several exercises done in a row. */
data class WorkoutSuperSerieItem(
    override val order: Int = 0,
    val name: String = "",
    val exercises: List<WorkoutExerciseItem> = emptyList(),
    val type: WorkoutItemType = WorkoutItemType.SUPERSERIE,
) : WorkoutItem()

/** A workout as the screens hold it: its data and its list of entries. */
data class WorkoutUiData(
    val name: String = "",
    val description: String? = null,
    val urlImage: String? = null,
    val isFavorite: Boolean = false,
    val details: List<WorkoutItem> = emptyList(),
)

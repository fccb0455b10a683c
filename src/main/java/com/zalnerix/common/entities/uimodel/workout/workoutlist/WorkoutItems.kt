package com.zalnerix.common.entities.uimodel.workout.workoutlist

/** One row of a workout: an exercise, a super series (exercises done in turn) or a block. */
sealed class WorkoutItem {
    abstract var id: Int?
    abstract var order: Int
    abstract val type: WorkoutItemType
}

/** One series of an exercise: volume, intensity and effort with their kinds. */
data class WorkoutSeries(
    var numberSerie: Int = 1,
    var volumenValue: String? = null,
    var volumenType: WorkoutVolumenType = WorkoutVolumenType.REPETITIONS,
    var intensityValue: String? = null,
    var intensityType: WorkoutIntensityType = WorkoutIntensityType.KILOGRAMS,
    var effortValue: String? = null,
    var effortType: WorkoutEffortType = WorkoutEffortType.REPS_IN_RESERVE,
    var restTime: Int? = null
)

/** An exercise of a workout with its series. */
data class WorkoutExerciseItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var idExercise: Int? = null,
    var idWorkoutPlatform: Int? = null,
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
    var series: List<WorkoutSeries> = emptyList(),
    var state: StateExercise = StateExercise.PENDING,
    var isFavorite: Boolean = false,
    override val type: WorkoutItemType = WorkoutItemType.EXERCISE
) : WorkoutItem()

/** Exercises done one after the other for a number of rounds, resting between rounds. */
data class WorkoutSuperSerieItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var name: String? = null,
    var numberOfSeries: Int = 1,
    var restTime: Int? = null,
    var exercises: List<WorkoutExerciseItem> = emptyList(),
    override val type: WorkoutItemType = WorkoutItemType.SUPERSERIE
) : WorkoutItem()

/** A named group of rows of a workout. */
data class WorkoutBlockItem(
    override var id: Int? = null,
    override var order: Int = 0,
    var name: String? = null,
    var items: List<WorkoutItem> = emptyList(),
    override val type: WorkoutItemType = WorkoutItemType.BLOCK
) : WorkoutItem()

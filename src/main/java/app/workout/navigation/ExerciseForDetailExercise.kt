/*
 * Carries one exercise in the form handed to the exercise detail screen. Every field has a
 * default, so ExerciseForDetailExercise() is a valid empty instance, and
 * ExerciseValidatedComposable falls back to it when the route argument is missing.
 */
package app.workout.navigation

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import java.util.ArrayList

/**
 * idExercise and order default to -1, while restTime and idMuscleGroup default to 0. Each instance
 * starts with its own new, empty, mutable series list.
 */
data class ExerciseForDetailExercise(
    val title: String? = null,
    val name: String? = null,
    val id: String? = null,
    val type: WorkoutItemType = WorkoutItemType.EXERCISE,
    val order: Int = -1,
    val image: String? = null,
    val video: String? = null,
    val videoEmbedded: String? = null,
    val restTime: Int = 0,
    val idMuscleGroup: Int = 0,
    val muscleGroup: String? = null,
    val muscleGroupSet: String? = null,
    val idExercise: Int = -1,
    val observationsStaff: String? = null,
    val observationsMember: String? = null,
    val description: String? = null,
    val state: StateExercise = StateExercise.PENDING,
    val cancellationReasonExercise: CancellationReasonExercise? = null,
    val series: ArrayList<WorkoutSeries> = arrayListOf()
)

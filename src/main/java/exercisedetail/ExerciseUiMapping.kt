package exercisedetail

import app.workout.navigation.ExerciseForDetailExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * A workout's exercise as the read-only exercise detail takes it (ExerciseForDetailExercise): its
 * names, media, muscle group, rest time, notes, series, state and cancellation reason.
 */
fun toExerciseUiModel(exercise: WorkoutExerciseItem): ExerciseForDetailExercise = with(exercise) {
    ExerciseForDetailExercise(
        title = title,
        name = title,
        id = id?.toString(),
        type = type,
        order = order,
        image = image ?: "https://cdn.example/tasks/no-photo.jpg",
        videoEmbedded = videoEmbedded,
        idExercise = idExercise ?: -1,
        idMuscleGroup = idMuscleGroup ?: 0,
        muscleGroup = muscleGroup,
        muscleGroupSet = muscleGroupSet.joinToString(),
        restTime = restTime ?: 0,
        observationsStaff = observationStaff ?: "",
        observationsMember = observationMember ?: "",
        description = description ?: "",
        series = series,
        state = state,
        cancellationReasonExercise = cancellationReason
    )
}

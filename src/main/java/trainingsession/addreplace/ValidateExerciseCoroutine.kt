package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Marks [exercise] of its workout done (WorkoutDetailsFragment's "completed" button): on success the
 * exercise is completed; [WorkoutDetailsViewModel.exerciseValidated] tells whether it was.
 */
suspend fun WorkoutDetailsViewModel.validateExercise(exercise: Exercise) {
    val answer = withContext(Dispatchers.IO) {
        seriesRepository.validateExercise(exercise.idWorkoutHeader, exercise.idExerciseDetail)
    }
    if (answer is Result.Success) {
        exercise.isCompleted = true
        details.value = exercise
    }
    exerciseValidated.value = answer is Result.Success
}

/** [validateExercise] launched in the view model's scope (app.messaging.DispatchingClickListener's default kind builds it). */
class ValidateExerciseCoroutine(
    private val viewModel: WorkoutDetailsViewModel,
    private val exercise: Exercise,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validateExercise(exercise)
}

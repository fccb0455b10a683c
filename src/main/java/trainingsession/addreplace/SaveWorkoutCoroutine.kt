package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Adds exercise [idExercise] to session [numberDay] of week [numberWeek] of routine
 * [idWorkoutHeader] (the exercise detail's add button, mode 0) and posts the answer in
 * [CoreViewModel.exerciseResult].
 */
suspend fun CoreViewModel.saveWorkout(idWorkoutHeader: Int, idExercise: Int, numberDay: Int, numberWeek: Int) {
    val toSave = arrayListOf(
        AddExercise(idExercise = idExercise, idWorkoutHeader = idWorkoutHeader, numberDay = numberDay, numberWeek = numberWeek)
    )
    val answer = withContext(Dispatchers.IO) {
        addReplaceExerciseRepository.addExerciseActivityOrSportSession(workoutHeaderId = idWorkoutHeader, addExercise = toSave)
    }
    exerciseResult.value = answer is Result.Success
}

/**
 * Replaces [exercise] of its session with exercise [idExercise] (the add button in replace mode); it
 * keeps its place, and the answer is posted in [CoreViewModel.exerciseResult].
 */
suspend fun CoreViewModel.saveExercise(exercise: Exercise, idExercise: Int) {
    val answer = withContext(Dispatchers.IO) {
        addReplaceExerciseRepository.replaceElementInSession(
            newElement = Exercise(idCircuit = 0, isCircuit = false, idWorkoutHeader = exercise.idWorkoutHeader, idExercise = idExercise),
            idExerciseToRemove = exercise.idExerciseDetail,
            idWorkoutHeader = exercise.idWorkoutHeader,
            numberDay = exercise.numberDay,
            numberWeek = exercise.numberWeek
        )
    }
    exerciseResult.value = answer is Result.Success<*>
}

/** [saveWorkout] launched in the view model's scope (app.messaging.DispatchingClickListener kind 26 builds it). */
class SaveWorkoutCoroutine(
    private val viewModel: CoreViewModel,
    private val idWorkoutHeader: Int,
    private val idExercise: Int,
    private val numberDay: Int,
    private val numberWeek: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveWorkout(idWorkoutHeader, idExercise, numberDay, numberWeek)
}

package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.replaceActivityCoroutine(
    newActivity: Exercise,
    oldIdActivity: Int
) {
    // [newActivity] is the session's exercise replaced (header, day, week and detail id: the target
    // position); [oldIdActivity] is the class that takes its place.
    val result: Result<RoutineSession> = withContext(Dispatchers.IO){
        addOrReplaceRepository.replaceElementInSession(
            newElement = Exercise(0, false, idActivity = oldIdActivity),
            idExerciseToRemove = newActivity.idExerciseDetail,
            idWorkoutHeader = newActivity.idWorkoutHeader,
            numberDay = newActivity.numberDay,
            numberWeek = newActivity.numberWeek
        )
    }
    resultEvent.value = result is Result.Success<*>
}

/** [replaceActivityCoroutine] launched in the view model's scope (the dispatchers build it). */
class ReplaceActivityCoroutine(
    private val viewModel: AddOrReplaceSportActivityViewModel,
    private val newActivity: Exercise,
    private val oldIdActivity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceActivityCoroutine(newActivity, oldIdActivity)
}

package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.replaceSportCoroutine(
    newSport: Exercise,
    oldIdSport: Int
) {
    // [newSport] is the session's exercise replaced (header, day, week and detail id: the target
    // position); [oldIdSport] is the sport that takes its place.
    val result: Result<RoutineSession> = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElementInSession(
            newElement = Exercise(0, false, idSport = oldIdSport),
            idExerciseToRemove = newSport.idExerciseDetail,
            idWorkoutHeader = newSport.idWorkoutHeader,
            numberDay = newSport.numberDay,
            numberWeek = newSport.numberWeek
        )
    }
    resultEvent.value = result is Result.Success<*>
}

/** [replaceSportCoroutine] launched in the view model's scope (the dispatchers build it). */
class ReplaceSportCoroutine(
    private val viewModel: AddOrReplaceSportActivityViewModel,
    private val newSport: Exercise,
    private val oldIdSport: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceSportCoroutine(newSport, oldIdSport)
}

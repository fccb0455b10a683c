package addreplace

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import trainingsession.addreplace.HistoryViewModel

/**
 * The reload of the session a workout screen shows, as a coroutine block (written from its caller,
 * WorkoutEventListener's refresh, which empties the view model's sections and launches it): the session
 * of [workoutId] (its week) and [sessionId] (its day) is loaded again.
 */
class SectionKeyFactory(
    private val viewModel: HistoryViewModel,
    private val workoutId: Int,
    private val sessionId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.getUserExerciseHistory(workoutId, sessionId) }
}

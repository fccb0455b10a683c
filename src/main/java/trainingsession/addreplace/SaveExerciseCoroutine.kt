package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [saveExercise] launched in the view model's scope (app.messaging.DispatchingClickListener kind 26 builds it). */
class SaveExerciseCoroutine(
    private val viewModel: CoreViewModel,
    private val exercise: Exercise,
    private val idExercise: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveExercise(exercise, idExercise)
}

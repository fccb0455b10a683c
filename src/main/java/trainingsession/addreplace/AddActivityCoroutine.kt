/*
 * Saves one activity into a training session: the function packs the activity id, the session
 * position from the basic data and the serie's distance and duration into one AddExercise, sends
 * it to the repository on the IO dispatcher, then reports success through resultEvent. The class
 * wraps that call as a suspend block taking a CoroutineScope.
 */
package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.addActivityCoroutine(
    activity: Activity,
    basicsData: AddOrReplaceBasicData,
    serie: EditSerie,
    comment: String,
) {
    val listToSave = ArrayList<AddExercise>()
    // The activity's id goes into idExercise; no sport id is passed, so that field keeps the
    // constructor default.
    val activityToSave = AddExercise(
        idExercise = activity.id,
        idWorkoutHeader = basicsData.idWorkoutHeader,
        numberDay = basicsData.numberSessionDay,
        numberWeek = basicsData.numberSessionWeek,
        comment = comment,
        distance = serie.distance,
        duration = serie.duration
    )
    listToSave.add(activityToSave)

    // The repository takes a list even though only this single entry is sent.
    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.addExerciseActivityOrSportSession(
            workoutHeaderId = basicsData.idWorkoutHeader,
            addExercise = listToSave
        )
    }

    // Set after withContext returns, on the caller's context; a non-Success result posts false,
    // and a thrown exception posts nothing.
    resultEvent.value = result is Result.Success
}

/** [addActivityCoroutine] launched in the view model's scope (the dispatchers build it). */
class AddActivityCoroutine(
    private val viewModel: AddOrReplaceSportActivityViewModel,
    private val activity: Activity,
    private val basicsData: AddOrReplaceBasicData,
    private val serie: EditSerie,
    private val comment: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the continuation argument are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addActivityCoroutine(activity, basicsData, serie, comment)
}

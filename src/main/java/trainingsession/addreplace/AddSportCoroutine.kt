/*
 * Saves one sport into a training session: the function builds a single AddExercise from the sport
 * id, the header, day and week of the basic data, the comment and the serie's distance and
 * duration. It writes it through the repository on the IO dispatcher and posts whether it
 * succeeded to resultEvent. The class exposes the same call as a suspend block over a
 * CoroutineScope.
 */
package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.addSportCoroutine(
    sport: Sport,
    basicsData: AddOrReplaceBasicData,
    serie: EditSerie,
    comment: String,
) {
    val listToSave = ArrayList<AddExercise>()
    // The sport's id fills idSport instead of idExercise, which is the only difference from the
    // activity path.
    val sportToSave = AddExercise(
        idSport = sport.id,
        idWorkoutHeader = basicsData.idWorkoutHeader,
        numberDay = basicsData.numberSessionDay,
        numberWeek = basicsData.numberSessionWeek,
        comment = comment,
        distance = serie.distance,
        duration = serie.duration
    )
    listToSave.add(sportToSave)

    val result = withContext(Dispatchers.IO) {
        addOrReplaceRepository.addExerciseActivityOrSportSession(
            workoutHeaderId = basicsData.idWorkoutHeader,
            addExercise = listToSave
        )
    }

    // true only for Result.Success; an exception from the repository skips this line entirely.
    resultEvent.value = result is Result.Success
}

/** [addSportCoroutine] launched in the view model's scope (the dispatchers build it). */
class AddSportCoroutine(
    private val viewModel: AddOrReplaceSportActivityViewModel,
    private val sport: Sport,
    private val basicsData: AddOrReplaceBasicData,
    private val serie: EditSerie,
    private val comment: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the continuation argument is used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addSportCoroutine(sport, basicsData, serie, comment)
}

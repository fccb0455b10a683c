package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Adds what the member picked on the add/replace list (exercises, the centre's classes, sports) to
 * session [numberDay] of week [numberWeek] of routine [idWorkoutHeader], then posts the answer in
 * [AddOrReplaceExerciseViewModel.result].
 */
internal suspend fun AddOrReplaceExerciseViewModel.addWorkoutDay(idWorkoutHeader: Int, numberDay: Int, numberWeek: Int) {
    val selected = elementsToAddOrReplace.elementsSelectedToAddOrReplace
    val listToSave = ArrayList<AddExercise>()
    selected.exercisesSelected.forEach {
        listToSave.add(AddExercise(idExercise = it.id, idWorkoutHeader = idWorkoutHeader, numberDay = numberDay, numberWeek = numberWeek))
    }
    // An activity is sent with idExercise, a sport with idSport (as the add coroutines send them).
    selected.activitiesSelected.forEach {
        listToSave.add(AddExercise(idExercise = it.id, idWorkoutHeader = idWorkoutHeader, numberDay = numberDay, numberWeek = numberWeek))
    }
    selected.sportsSelected.forEach {
        listToSave.add(AddExercise(idSport = it.id, idWorkoutHeader = idWorkoutHeader, numberDay = numberDay, numberWeek = numberWeek))
    }
    val answer = withContext(Dispatchers.IO) {
        addReplaceExerciseRepository.addExerciseActivityOrSportSession(
            workoutHeaderId = idWorkoutHeader,
            addExercise = listToSave
        )
    }
    result.value = answer is Result.Success
}

/** [addWorkoutDay] launched in the view model's scope (FragmentClickListener kind 3 builds it). */
internal class AddWorkoutDayAction(
    private val viewModel: AddOrReplaceExerciseViewModel,
    private val idWorkoutHeader: Int,
    private val numberDay: Int,
    private val numberWeek: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addWorkoutDay(idWorkoutHeader, numberDay, numberWeek)
}

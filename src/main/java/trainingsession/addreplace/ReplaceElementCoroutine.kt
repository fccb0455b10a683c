package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun AddOrReplaceExerciseViewModel.replaceElementCoroutine(
    exercise: Exercise
) {
    // What takes [exercise]'s place is the first selected item of the list matching the current filter;
    // first() throws if that list is empty.
    val newElement = when (elementsToAddOrReplace.filterExerciseControl.filterType) {
        //Si es un ejercicio
        5,
        7,
        6 -> Exercise(0, false, idExercise = elementsToAddOrReplace.elementsSelectedToAddOrReplace.exercisesSelected.first().id)
        //Si no es porque es una activdad o un deporte
        else -> {
            //Si es un deporte
            if (elementsToAddOrReplace.filterExerciseControl.subFilterId == 13) {
                Exercise(0, false, idSport = elementsToAddOrReplace.elementsSelectedToAddOrReplace.sportsSelected.first().id)
            } else {
                Exercise(0, false, idActivity = elementsToAddOrReplace.elementsSelectedToAddOrReplace.activitiesSelected.first().id)
            }
        }
    }
    // Unlike the other functions this call is not wrapped in Dispatchers.IO, so it runs on the
    // caller's dispatcher.
    val answer: Result<RoutineSession> = addReplaceExerciseRepository.replaceElementInSession(
        newElement = newElement,
        idExerciseToRemove = exercise.idExerciseDetail,
        idWorkoutHeader = exercise.idWorkoutHeader,
        numberDay = exercise.numberDay,
        numberWeek = exercise.numberWeek

    )
    // Set after the suspend call returns; assigning value requires the main thread.
    result.value = answer is Result.Success<*>
}

/** [replaceElementCoroutine] launched in the view model's scope (FragmentClickListener kind 3 builds it). */
internal class ReplaceElementCoroutine(
    private val viewModel: AddOrReplaceExerciseViewModel,
    private val newElement: Exercise,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.replaceElementCoroutine(newElement)
}

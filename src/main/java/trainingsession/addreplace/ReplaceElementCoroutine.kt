package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise

suspend fun AddOrReplaceExerciseViewModel.replaceElementCoroutine(
    newElement: Exercise
) {
    // The id to remove is the first selected item of the list matching the current filter; first()
    // throws if that list is empty.
    val oldId = when (uiState.filterExerciseControl.filterType) {
        //Si es un ejercicio
        5,
        7,
        6 -> uiState.elementsSelectedToAddOrReplace.exercisesSelected.first().id
        //Si no es porque es una activdad o un deporte
        else -> {
            //Si es un deporte
            if (uiState.filterExerciseControl.subFilterId == 13) {
                uiState.elementsSelectedToAddOrReplace.sportsSelected.first().id
            } else {
                uiState.elementsSelectedToAddOrReplace.activitiesSelected.first().id
            }
        }
    }
    // Unlike the other functions this call is not wrapped in Dispatchers.IO, so it runs on the
    // caller's dispatcher.
    val result: Result<Boolean, CustomErrorApi> = addOrReplaceRepository.replaceElementInSession(
        newElement = newElement,
        idExerciseToRemove = oldId,
        idWorkoutHeader = newElement.idWorkoutHeader,
        numberDay = newElement.numberDay,
        numberWeek = newElement.numberWeek

    )
    // Set after the suspend call returns; assigning value requires the main thread.
    resultEvent.value = result is Result.Success
}

package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.replaceSportCoroutine(
    newSport: Exercise,
    oldIdSport: Int
) {
    // Header, day and week come from the new sport, so it must already carry the target position.
    val result: Result<Boolean, CustomErrorApi> = withContext(Dispatchers.IO) {
        addOrReplaceRepository.replaceElement(
            newElement = newSport,
            idExerciseToRemove = oldIdSport,
            idWorkoutHeader = newSport.idWorkoutHeader,
            numberDay = newSport.numberDay,
            numberWeek = newSport.numberWeek
        )
    }
    resultEvent.value = result is Result.Success
}

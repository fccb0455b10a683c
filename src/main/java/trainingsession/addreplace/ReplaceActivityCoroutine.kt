package trainingsession.addreplace

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddOrReplaceSportActivityViewModel.replaceActivityCoroutine(
    newActivity: Exercise,
    oldIdActivity: Int
) {
    // Header, day and week come from the new activity, so it must already carry the target
    // position.
    val result: Result<Boolean, CustomErrorApi> = withContext(Dispatchers.IO){
        addOrReplaceRepository.replaceElement(
            newElement = newActivity,
            idExerciseToRemove = oldIdActivity,
            idWorkoutHeader = newActivity.idWorkoutHeader,
            numberDay = newActivity.numberDay,
            numberWeek = newActivity.numberWeek
        )
    }
    resultEvent.value = result is Result.Success
}

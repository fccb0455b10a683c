package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietViewModel.getInkateUpdate(
    intakePos: Int,
    date: String,
    idDiet: Int
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { dietRepository.updateInkate(idDiet, date) }

        if (result is Result.Success) {
            // Throws if intakePos is outside the returned intakes list. The Success payload is
            // read as a Diet.
            val intake = result.data.intakes[intakePos]
            // The intake update is posted before the full diet, so observers of intakeUpdate see
            // it first.
            intakeUpdate.value = intakePos to intake
            result.data.lastUpdateIntakeValue = intakePos
            dietData.value = result.data
        } else if (result is Result.Failure) {
            intakeUpdate.value = null
        }
    }
}

/*
 * Changes one intake through the repository off the main thread and publishes the outcome through
 * intakeUpdate.
 */
package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietViewModel.changeIntake(
    intake: Int,
    value: Boolean
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { dietRepository.changeIntake(intake, value) }

        if (result is Result.Success) {
            // Pairs the intake index with the returned data so observers know which intake
            // changed.
            intakeUpdate.value = intake to result.data
        } else if (result is Result.Failure) {
            // A Failure posts null; a result that is neither Success nor Failure posts nothing.
            intakeUpdate.value = null
        }
    }
}

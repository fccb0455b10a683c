/*
 * Validates an intake through the repository on the IO dispatcher. It then posts whether the call
 * succeeded, together with the intake's position.
 */
package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietViewModel.validateIntake(
    intakePos: Int,
    isIntakeValidated: Boolean,
    fromButton: Boolean
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            dietRepository.validateIntake(
                intakePos,
                isIntakeValidated,
                fromButton
            )
        }
        val isIntakeUpdated = result is Result.Success
        // Every result is posted: Success gives true, and anything else gives false. For example,
        // a failed call for position 2 posts (false, 2).
        intakeValidation.value = isIntakeUpdated to intakePos
    }
}

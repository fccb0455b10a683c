/*
 * Loads one day's diet from the repository on the IO dispatcher and routes the outcome. A Success
 * posts the payload to dietViewData. A failure with code 6006 raises lopdRequired, and any other
 * failure clears dietViewData.
 */
package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.DietViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DietViewModel.getMemberDietDay(
    date: String,
    isLoading: Boolean,
    idRecipe: Int?
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            dietRepository.getMemberDietDay(
                date,
                isLoading,
                idRecipe
            )
        }

        if (result is Result.Success) {
            // If the payload is not a DietViewData, the safe cast gives null, so observers see the
            // same value as a failure.
            dietViewData.value = result.data as? DietViewData
        } else if (result is Result.Failure) {
            val error = result.value as? ErrorData
            // Error code 6006 means the LOPD terms still have to be accepted
            if (error != null && error.code == 6006) {
                // dietViewData is not posted on this path, so its observers keep their last value.
                lopdRequired.value = true
            } else {
                dietViewData.value = null
            }
        }
    }
}

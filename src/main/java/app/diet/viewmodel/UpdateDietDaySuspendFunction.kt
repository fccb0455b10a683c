package app.diet.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.zalnerix.common.entities.api.diet.DietViewData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The diet day again for another tab (DietTabListener): the day's diet posted with the tab's
 * position (0 workout day, 1 rest day); a failure posts null, as getMemberDietDay does.
 */
fun DietViewModel.updateDietDay(
    date: String,
    isLoading: Boolean,
    dietPosition: Int
) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { dietRepository.getMemberDietDay(date, isLoading, null) }
        dietViewData.value = (result as? Result.Success)?.let { it.data as? DietViewData }?.copy(dietPosition = dietPosition)
    }
}

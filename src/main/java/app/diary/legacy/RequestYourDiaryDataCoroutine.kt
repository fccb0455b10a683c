/*
 * Fetches schedule tasks on the IO dispatcher and posts the data to diaryActivityLiveData, or null
 * on any failure.
 */
package app.diary.legacy

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LegacyYourDiaryViewModel.requestYourDiaryData() {
    when (val response = withContext(Dispatchers.IO) { getSheduleTaskRepository.getSheduleTask() }) {
        is Result.Success -> {
            diaryActivityLiveData.value = response.data
        }

        is Result.Failure -> {
            diaryActivityLiveData.value = null
        }
    }
}

/*
 * Loads the diary for DiaryHomeViewModel and publishes it through its uiState. It sets the loading
 * flag, fetches schedule tasks on the IO dispatcher, optionally drops activity and wait-queue
 * entries, and then stores the list or falls back to the empty default state.
 */
package diary.home

import app.result.Result

import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiaryHomeViewModel.requestYourDiaryData(
    filterActivities: Boolean
) {
    // Replacing the whole state also clears any earlier data while the request runs.
    uiState.value = DiaryHomeUiState(loading = true)
    val result = withContext(Dispatchers.IO) {
        getSheduleTaskRepository.getSheduleTask()
    }
    when (result) {
        is Result.Success -> {
            val data = if (filterActivities) {
                val diaryList = DiaryActivityData().apply {
                    addAll(result.data.filter {
                        it.action != DiaryActivityActions.ACTIVITY.id &&
                                it.action != DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id
                    })
                }
                diaryList
            } else {
                result.data
            }
            uiState.value = uiState.value.copy(
                loading = false,
                data = data
            )
        }
        is Result.Failure -> {
            // On failure the default state ends loading and leaves data null.
            uiState.value = DiaryHomeUiState()
        }
    }
}

/*
 * Holds the diary home screen state and starts its loading. requestData launches
 * requestYourDiaryData in viewModelScope, which writes uiState, and observers read the same state
 * through uiStateFlow.
 */
package diary.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.repository.SettingsRepository

import home.repository.GetSheduleTaskRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DiaryHomeViewModel(
    val settingsRepository: SettingsRepository,
    val getSheduleTaskRepository: GetSheduleTaskRepository
) : ViewModel() {

    /**
     * Left public so the requestYourDiaryData extension can write it.
     */
    val uiState = MutableStateFlow(DiaryHomeUiState())
    val uiStateFlow = uiState.asStateFlow()

    /** Fetches the member's diary (activities and wait-queue entries left out when [filterActivities]). */
    fun requestData(filterActivities: Boolean) {
        viewModelScope.launch { requestYourDiaryData(filterActivities) }
    }
}

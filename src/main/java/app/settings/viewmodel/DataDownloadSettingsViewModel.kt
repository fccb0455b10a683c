/*
 * Holds the download screen's repositories and a one-shot Boolean result. onDataDownload launches
 * the download in viewModelScope, so the download is cancelled when the view model is cleared.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.DataDownloadSettingsRepositoryImpl
import app.repository.SettingsRepository
import kotlinx.coroutines.launch

data class DataDownloadSettingsViewModel (
    val dataDownloadSettingsRepositoryImpl: DataDownloadSettingsRepositoryImpl,
    val settingsRepository: SettingsRepository
): ViewModel() {

    /**
     * This is true when the download finished without an exception.
     */
    val result = SingleLiveEvent<Boolean>()

    /** The download button's request, run in the view model's scope. */
    fun onDataDownload() {
        viewModelScope.launch { DataDownloadContinuation(this@DataDownloadSettingsViewModel).invoke(this) }
    }

}

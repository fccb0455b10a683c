package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.DataDownloadSettingsRepositoryImpl
import app.repository.SettingsRepository

data class DataDownloadSettingsViewModel (
    internal val dataDownloadSettingsRepositoryImpl: DataDownloadSettingsRepositoryImpl,
    internal val settingsRepository: SettingsRepository
): ViewModel() {

    /**
     * Reports once whether the download request finished without throwing.
     */
    val result = SingleLiveEvent<Boolean>()

}

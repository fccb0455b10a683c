package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository

class DietLOPDViewModel(
    val dietRepository: DietRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Fires once per change. False after acceptLOPD means the acceptance request failed, not that
     * terms are accepted.
     */
    val lopdRequired = SingleLiveEvent<Boolean>()
}

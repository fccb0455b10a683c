package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.DietRepository
import app.repository.SettingsRepository

class DietLOPDViewModel(
    val dietRepository: DietRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Fires once per change. False after acceptLOPD means the acceptance request failed, not that
     * terms are accepted.
     */
    val lopdRequired = SingleLiveEvent<Boolean>()

    /** The incidence that keeps the diet from being shown, when the backend reported one (its description is shown). */
    val incidenceRequired = SingleLiveEvent<LopdIncidence?>()
}

/** An incidence on the member's data-protection consent (DietLOPDFragment shows its description). */
data class LopdIncidence(val description: String?)

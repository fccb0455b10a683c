package app.induction3

import androidx.lifecycle.ViewModel
import app.prefs.BraveVanPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import home.repository.AssistantProgressDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Preferences, centers, progress and settings repositories are injected but not yet used by this
 * class.
 */
class BraveVanViewModel(
    private val braveVanPreferences: BraveVanPreferences,
    private val centerRepository: CentersRepository,
    private val assistantProgressDataRepository: AssistantProgressDataRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * State starts with isLoading set to true, so observers see loading before any repository data
     * arrives.
     */
    private val _state = MutableStateFlow(BraveVanUiState(isLoading = true))
    val state = _state.asStateFlow()


}

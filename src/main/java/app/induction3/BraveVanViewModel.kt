package app.induction3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AppTheme
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.BraveVanPreferences
import app.repository.CentersRepository
import app.repository.SettingsRepository
import home.repository.AssistantProgressDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The induction assistant's card on the diary tab: the member's progress (progress repository) in
 * the centre's colour (settings). Preferences and centres are injected but not used by this class.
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

    /** The centre's branding; the assistant card takes its primary colour. */
    val theme: AppTheme
        get() = settingsRepository.appTheme

    /** Fetches the member's assistant progress; a failure leaves the card out. */
    fun loadAssistant() {
        _state.value = _state.value.copy(inProgress = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { assistantProgressDataRepository.getAssistantProgressData() }
            _state.value = BraveVanUiState(completed = (result as? Result.Success)?.data)
        }
    }


}

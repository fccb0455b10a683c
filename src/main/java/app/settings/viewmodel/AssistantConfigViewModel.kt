/*
 * Checks whether the assistant setting may change and, if so, updates the settings, reporting the
 * outcome once through result. Both repository calls run on the IO dispatcher inside
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.result.Result
import app.settings.repository.CheckPropertyPermissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AssistantConfigViewModel(
    @JvmField val settingsRepository: SettingsRepository,
    private val checkPropertyPermissionRepository: CheckPropertyPermissionRepository
): ViewModel() {
    val result = SingleLiveEvent<Boolean>()
    /** Whether the switch is locked (first) while the assistant's hotwords are set up; nothing sets it yet. */
    val hasHotwords = SingleLiveEvent<Pair<Boolean, Any?>>()

    fun changeAssistantConfig(value: Boolean) {
        viewModelScope.launch {
            val permitted = withContext(Dispatchers.IO) {
                // The requested value goes only to this check; updateSettings takes no argument.
                checkPropertyPermissionRepository.checkAssistantConfig(value)
            }
            when (permitted) {
                is Result.Success -> {
                    val configUpdated = withContext(Dispatchers.IO) {
                        settingsRepository.updateSettings()
                    }
                    // True only when both the check and the update return Success; any other
                    // update result reports false.
                    result.value = configUpdated is Result.Success
                }
                is Result.Failure -> {
                    result.value = false
                }
            }
        }
    }
}

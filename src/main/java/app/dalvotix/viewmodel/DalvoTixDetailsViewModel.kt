/*
 * Keeps the details screen state as one StateFlow pairing a Boolean flag with UiState, and hands
 * each action to a continuation that writes mutableUiState directly. Two actions run in
 * viewModelScope; closeErrorDialog runs at once on the caller's thread.
 */
package app.dalvotix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.SettingsRepository
import app.repository.VirtualRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DalvoTixDetailsViewModel(
    val virtualRepository: VirtualRepository,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * StateFlow skips a value equal to the current one, so writing the same pair twice emits once.
     */
    val mutableUiState = MutableStateFlow(false to UiState())
    val uiState: StateFlow<Pair<Boolean, UiState>> = mutableUiState

    data class UiState(
        val error: Boolean = false,
        val enabledButton: Boolean = false,
        val validated: Boolean = false
    )

    fun setIsEnableValidate(showError: Boolean, enableButton: Boolean) {
        viewModelScope.launch { SetIsEnableValidateContinuation(this@DalvoTixDetailsViewModel, showError, enableButton)() }
    }

    fun setVirtualClassValidated(virtualClassId: Int) {
        viewModelScope.launch { SetVirtualClassValidatedContinuation(this@DalvoTixDetailsViewModel, virtualClassId)() }
    }

    fun closeErrorDialog() = CloseErrorDialogContinuation(this)()
}

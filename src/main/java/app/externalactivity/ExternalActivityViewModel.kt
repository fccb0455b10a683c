/*
 * Holds the external activity screen's state for package-level extension functions. Those
 * functions write the mutable flows, while observers collect the read-only StateFlow views of the
 * same objects.
 */
package app.externalactivity

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import app.repository.StaffAssignTaskRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExternalActivityViewModel(
    val settingsRepository: SettingsRepository,
    val taskServiceRepository: StaffAssignTaskRepository
) : ViewModel() {
    /**
     * Kept public because extension functions can reach only public members.
     */
    val uiState = MutableStateFlow(ExternalActivityUiState())
    val uiStateFlow: StateFlow<ExternalActivityUiState> = uiState

    val cancelledState = MutableStateFlow(false)
    val cancelledStateFlow: StateFlow<Boolean> = cancelledState
}

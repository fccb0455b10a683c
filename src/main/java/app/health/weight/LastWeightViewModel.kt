/*
 * Fetches the current weight on the IO dispatcher and publishes it through uiStateFlow. A success
 * stores the data and a failure stores null.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.result.Result
import home.repository.CurrentWeightRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LastWeightViewModel(
    val settingsRepository: SettingsRepository,
    val currentWeightRepository: CurrentWeightRepository,
) : ViewModel() {

    /**
     * This flow is public and mutable, so other classes can also write the state.
     */
    val uiState = MutableStateFlow(LastWeightUiState())
    val uiStateFlow = uiState.asStateFlow()

    fun requestLastWeightData() {
        viewModelScope.launch {
            val weight = withContext(Dispatchers.IO) {
                currentWeightRepository.getCurrentWeight()
            }
            when (weight) {
                is Result.Success -> {
                    // A fresh state leaves loading at its default false.
                    uiState.value = LastWeightUiState(currentWeightData = weight.data)
                }

                is Result.Failure -> {
                    // Any previously shown weight is cleared rather than kept.
                    uiState.value = LastWeightUiState(currentWeightData = null)
                }
            }

        }
    }

}

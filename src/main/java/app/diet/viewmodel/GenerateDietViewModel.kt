/*
 * Turns two repository calls into one-shot UI events: generateDiet posts a StateGenerationDiet,
 * and requestLastWeightData posts the latest weight or null. Each call launches in viewModelScope,
 * so the work is cancelled when the ViewModel is cleared. The repository call itself runs in an
 * IO-dispatched extension in this package. withContext resumes on the launching dispatcher, which
 * is why the event values are set directly afterwards.
 */
package app.diet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.gym.SingleLiveEvent

import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.StateGenerationDiet
import com.zalnerix.common.entities.api.home.CurrentWeightData

import kotlinx.coroutines.launch

import app.repository.SettingsRepository
import app.repository.DietRepository
import app.result.Result
import home.repository.CurrentWeightRepository

class GenerateDietViewModel(
    val settingsRepository: SettingsRepository,
    val dietRepository: DietRepository,
    val currentWeightRepository: CurrentWeightRepository
) : ViewModel() {

    /**
     * Gets one value per generateDiet call: true on success, or false with the API error's code
     * and message when they are available.
     */
    val generationState: SingleLiveEvent<StateGenerationDiet> = SingleLiveEvent()
    /**
     * Set to null when the weight request fails, so observers still get an event.
     */
    val currentWeightData: SingleLiveEvent<CurrentWeightData?> = SingleLiveEvent()

    fun generateDiet(
        diet: GenerateDiet,
    ) {
        viewModelScope.launch {
            val result = createDiet(diet)
            when (result) {
                is Result.Success -> generationState.value = StateGenerationDiet(true)
                is Result.Failure -> {
                    // API errors carry their code and message; other failures report false alone
                    val error = result.value as? ErrorData
                    // A failure whose value is not ErrorData posts a plain failed state, so
                    // observers still get an event.
                    if (error != null) {
                        generationState.value =
                            StateGenerationDiet(
                                false,
                                error.code,
                                error.message
                            )
                    } else {
                        generationState.value = StateGenerationDiet(false)
                    }
                }
            }
        }
    }

    /**
     * Nothing is debounced: each call starts a new coroutine, and whichever finishes last sets the
     * value.
     */
    fun requestLastWeightData() {
        viewModelScope.launch {
            val result = getLastWeightData()
            when (result) {
                is Result.Success -> currentWeightData.value = result.data
                is Result.Failure -> currentWeightData.value = null
            }
        }
    }

}

/*
 * Loads one scale measurement by id and publishes it, with mapped detail rows and one health
 * status per body metric, through a read-only StateFlow for the UI. getData first publishes a
 * loading state. It then fetches the measurement on the IO dispatcher and publishes either one
 * complete state or an error state. deleteWeight removes a weighing record and either returns
 * through a callback or flags a delete error on the current state. Each call runs in its own
 * viewModelScope coroutine, so when calls overlap, whichever finishes last sets the state.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.HealthCalculator
import app.health.weightgraph.BodyMetric
import app.health.weightgraph.HealthStatus
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import app.repository.scalepro.ScaleProRepository
import app.result.Result
import app.ui.support.bmiStatus
import app.ui.support.bodyFatStatus
import app.ui.support.boneMassStatus
import app.ui.support.muscleStatus
import app.ui.support.visceralFatStatus
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GetWeightProDetailsViewModel(
    val settingsRepository: SettingsRepository,
    private val healthStatusCalculator: HealthCalculator,
    private val measurementsProRepository: ScaleProRepository,
    private val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through uiStateFlow.
     */
    private val uiState: MutableStateFlow<WeightProUiState> =
        MutableStateFlow(WeightProUiState())
    val uiStateFlow = uiState.asStateFlow()

    fun getData(id: String) {
        // Replacing the whole state, rather than copying it, also drops any previous measurement
        // and clears both error flags before the new load starts.
        uiState.value = WeightProUiState(loading = true)
        viewModelScope.launch {
            val measurement = withContext(Dispatchers.IO) {
                measurementsProRepository.getMeasurement(id)
            }
            when (measurement) {
                is Result.Success -> {
                    val weightDataBascule = measurement.data
                    // The detail rows combine the measurement with the regional settings and
                    // activity level read at this moment, so changing the settings later does not
                    // update an already loaded state.
                    val healthData = withContext(Dispatchers.IO) {
                        WeightDataMapper.getListWeightDetailsBascule(
                            weightDataBascule,
                            settingsRepository.getRegionalSettings(),
                            ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
                        )
                    }
                    val healthStatus = withContext(Dispatchers.IO) {
                        // The statuses come out in enum declaration order, one per BodyMetric
                        // constant. Because the when is used as a value, it must cover every
                        // constant, so adding a metric needs a new branch here.
                        BodyMetric.values().map { bodyMetric ->
                            when (bodyMetric) {
                                BodyMetric.BMI -> healthStatusCalculator.bmiCategory(weightDataBascule.imc).bmiStatus()

                                BodyMetric.FAT -> healthStatusCalculator.bodyFatCategory(
                                    sex = weightDataBascule.gender,
                                    age = weightDataBascule.age,
                                    bodyFat = weightDataBascule.bodyFatPercentage
                                ).bodyFatStatus()

                                BodyMetric.MUSCLE -> healthStatusCalculator.muscleCategory(
                                    sex = weightDataBascule.gender,
                                    age = weightDataBascule.age,
                                    muscle = weightDataBascule.muscleMass
                                ).muscleStatus()

                                BodyMetric.VISCERALFAT ->
                                    healthStatusCalculator.visceralFatCategory(weightDataBascule.visceralFat).visceralFatStatus()

                                BodyMetric.WATER -> healthStatusCalculator.boneMassCategory(
                                    sex = weightDataBascule.gender,
                                    boneMass = weightDataBascule.percentageWater
                                ).boneMassStatus()
                            }
                        }
                    }

                    // This single assignment publishes everything at once, so the UI never sees
                    // the measurement without its detail rows and statuses.
                    uiState.value = WeightProUiState(
                        loading = false,
                        weightDataPro = weightDataBascule,
                        healthData = healthData,
                        healthStatus = healthStatus
                    )
                }

                is Result.Failure -> {
                    // All other fields fall back to their defaults, so loading becomes false and
                    // no measurement data is kept.
                    uiState.value = WeightProUiState(showError = true)
                }
            }
        }
    }

    /**
     * On success the state is left as it is and onSuccess runs on the main dispatcher, which is
     * where viewModelScope resumes.
     */
    fun deleteWeight(
        weightId: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The string id is converted to Int because the history repository takes an
                // integer id.
                healthTestRepository.removeWeighingHistoryRegistry(weightId.toInt())
            }
            when (result) {
                is Result.Success -> {
                    onSuccess()
                }

                else -> {
                    // Keeps the loaded measurement, health data and statuses, and only shows
                    // the delete error.
                    uiState.value = uiState.value.copy(showErrorDelete = true)
                }
            }

        }
    }

    /**
     * All fields have defaults, so WeightProUiState() is the idle state: not loading, no data and
     * no errors.
     */
    data class WeightProUiState(
        val loading: Boolean = false,
        val weightDataPro: WeightDataPro? = null,
        val healthData: List<WeightDataDetails> = emptyList(),
        val healthStatus: List<HealthStatus> = emptyList(),
        val showError: Boolean = false,
        val showErrorDelete: Boolean = false
    )
}

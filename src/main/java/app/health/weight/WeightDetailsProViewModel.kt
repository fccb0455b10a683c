/*
 * Holds one pro weighing and exposes the screen state derived from it as a read-only StateFlow.
 * loadData and saveWeighing each launch an extension function in viewModelScope, so that work is
 * cancelled when the ViewModel is cleared.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.HealthCalculator
import app.health.weightgraph.HealthStatus
import app.repository.SettingsRepository
import app.repository.scalepro.ScaleProRepository
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WeightDetailsProViewModel(
    val weightData: WeightDataPro,
    val settingsRepository: SettingsRepository,
    val manager: HealthCalculator,
    val sendMeasurementsRepository: ScaleProRepository
) : ViewModel() {

    /**
     * Internal so the extension functions in this module can write it, while the screen only reads
     * uiState.
     */
    internal val weightDataProState = MutableStateFlow(WeightDataProUiState())
    val uiState = weightDataProState.asStateFlow()

    /** Builds the measurement's data and statuses (GetDataCoroutine), as the screen asks on resume. */
    fun loadData() {
        viewModelScope.launch { getData() }
    }

    /** Sends the measurement (SaveDataCoroutine); [onResult] gets whether it was saved. */
    fun saveWeighing(onResult: (success: Boolean) -> Unit) {
        viewModelScope.launch { saveData(onResult) }
    }

    /**
     * Both lists stay empty until getData has finished once.
     */
    data class WeightDataProUiState(
        val healthData: List<WeightDataDetails> = listOf(),
        val healthStatus: List<HealthStatus> = listOf()
    )
}

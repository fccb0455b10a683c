package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

class MeasurementsViewModel(
    val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    /**
     * A single-shot event; null means the data could not be loaded or built.
     */
    val uiState = SingleLiveEvent<MeasurementsCompleteData>()

    /**
     * Keyed by measurement type; the first key in iteration order is the default selection.
     */
    var measurementsByType: Map<Int, ArrayList<MeasurementsDataItem>> = mapOf()
}

package app.healthtest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import kotlinx.coroutines.launch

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

    /** Loads the member's measurements and posts the first type's list and chart ([RequestMeasurementsData]). */
    fun fetchDataMeasurements(context: Context) {
        viewModelScope.launch { with(RequestMeasurementsData(this@MeasurementsViewModel, context)) { invoke() } }
    }

    /** Posts another measured type's list and chart ([ChangeTypeUpdate]), from the measurements already loaded. */
    fun onTypeUpdate(type: Int, measurements: ArrayList<MeasurementsDataItem>, context: Context) {
        viewModelScope.launch { with(ChangeTypeUpdate(type, this@MeasurementsViewModel, measurements, context)) { invoke() } }
    }
}

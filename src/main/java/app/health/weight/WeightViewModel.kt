/*
 * Keeps the weight screen's state in fields: two single-shot event holders, the current weighing,
 * a timestamp and a list of graph values.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.health.HealthCalculator
import app.health.weight.WeightClassicDetailViewModel.StateEvent
import app.repository.SettingsRepository
import app.repository.healthsync.SendWeightMeasurementsRepository
import com.zalnerix.common.entities.uimodel.health.weight.WeightData

/**
 * A ViewModel that holds weight state. The constructor parameters are not kept as properties.
 */
class WeightViewModel(
    sendWeightMeasurementsRepository: SendWeightMeasurementsRepository,
    healthUtilsManager: HealthCalculator,
    settingsRepository: SettingsRepository
) : ViewModel() {

    private val stateEvent = SingleLiveEvent<StateEvent>()
    private val resultEvent = SingleLiveEvent<Boolean>()

    /**
     * The only public field, so callers assign the weighing from outside; it stays null until they
     * do.
     */
    var weightData: WeightData? = null
    private var weightTimestamp: Long? = null
    /**
     * Starts empty and is mutable.
     */
    private val listGraphValues: MutableList<GraphWeight> = mutableListOf()
}

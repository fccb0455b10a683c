/*
 * Builds the detail screen for one weighing: on creation it turns the WeightData into mapped
 * detail rows, one health status per measure, and two progress-bar values, then publishes them in
 * detailStateFlow. eventFlow carries loading, save and removal flags. The save, dialog and removal
 * actions are delegated to package-level functions that receive this view model and update
 * eventState. When weightData is null, nothing is loaded and the detail state keeps its empty
 * defaults.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.HealthCalculator
import app.health.weightgraph.HealthStatus
import app.repository.SettingsRepository
import app.repository.HealthTestRepository
import app.repository.healthsync.SendWeightMeasurementsRepository
import app.ui.support.boneMassStatus
import app.ui.support.bmiStatus
import app.ui.support.bodyFatStatus
import app.ui.support.muscleStatus
import app.ui.support.roundValue
import app.ui.support.visceralFatStatus
import com.zalnerix.common.entities.uimodel.health.weight.ActivityLevel
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WeightClassicDetailViewModel(
    internal val weightData: WeightData?,
    internal val weightTimestamp: String,
    val settingsRepository: SettingsRepository,
    internal val healthTestRepository: HealthTestRepository,
    private val healthUtilsManager: HealthCalculator,
    internal val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository
) : ViewModel() {
    /**
     * weightDetail stays null until loadWeightDetails finishes with non-null weightData.
     */
    data class StateWeightDetail(
        val weightDetail: Pair<ArrayList<WeightDataDetails>, ArrayList<HealthStatus>>? = null,
        val progressbarMuscleWeightDetails: Int? = null,
        val progressbarGreaseWeightDetails: Int? = null
    )

    data class StateEvent(
        val loading: Boolean = false,
        val saveDataSuccess: Boolean = false,
        val saveDataError: Boolean = false,
        val removeHistorySuccess: Boolean = false,
        val removeHistoryError: Boolean = false
    )

    /**
     * This same list instance is put into detailState, so a later reload clears and refills the
     * list that was already published.
     */
    private val weightItems = arrayListOf<HealthStatus>()

    private val detailState = MutableStateFlow(StateWeightDetail())
    val detailStateFlow = detailState.asStateFlow()

    /**
     * Internal so the package-level save, close and remove functions can set the flags.
     */
    internal val eventState = MutableStateFlow(StateEvent())
    val eventFlow: StateFlow<StateEvent> = eventState.asStateFlow()

    init {
        /**
         * Loading starts at construction, so observers collecting detailStateFlow get the filled
         * state without calling anything.
         */
        loadWeightDetails()
    }

    /** Sends the scale's weighing (SaveBasculeDataCoroutine); the save button's WeightScreenRetry. */
    fun saveBasculeData() {
        // The package-qualified name is needed: an unqualified call would resolve to this member
        // and recurse.
        viewModelScope.launch { app.health.weight.saveBasculeData(this@WeightClassicDetailViewModel) }
    }

    /** Closes the error dialog (CloseDialogCoroutine). */
    fun closeDialog() = app.health.weight.closeDialog(this)

    fun loadWeightDetails() {
        viewModelScope.launch {
            // loading is true only when there is data to process; with null weightData the flags
            // stay all false and the block below is skipped.
            eventState.value = StateEvent(loading = weightData != null)
            weightData?.let { weight ->
                weightItems.clear()

                val imc = weight.imc
                weightItems.add(healthUtilsManager.bmiCategory(imc).bmiStatus())

                val bodyFat = weight.bodyFat

                weightItems.add(
                    healthUtilsManager.bodyFatCategory(
                        settingsRepository.getPersonalData().gender,
                        settingsRepository.getPersonalData().age,
                        bodyFat
                    ).bodyFatStatus()
                )

                val muscleMass = weight.muscleMass
                weightItems.add(
                    healthUtilsManager.muscleCategory(
                        settingsRepository.getPersonalData().gender,
                        settingsRepository.getPersonalData().age,
                        muscleMass
                    ).muscleStatus()
                )

                weightItems.add(healthUtilsManager.visceralFatCategory(weight.visceralFat).visceralFatStatus())

                val waterPercentage = weight.percentageWater
                weightItems.add(
                    healthUtilsManager.boneMassCategory(
                        settingsRepository.getPersonalData().gender,
                        waterPercentage
                    ).boneMassStatus()
                )
                // Muscle mass as a percentage of the body weight
                val muscleProgress = weight.run {
                    // Muscle mass as a share of body weight, for example 30 kg of 75 kg gives 40.
                    roundValue((muscleMass * 100) / this.weight)
                }
                val fatProgress = weight.run {
                    // The fat bar ends where the muscle share ends plus the rounded body fat
                    // percentage, for example 40 plus 22 gives 62, so the two bars stack.
                    muscleProgress + roundValue(bodyFat)
                }

                val listWeightData = WeightDataMapper.getListWeightDetailsBascule(
                    weightData = weight,
                    unitsSetting = settingsRepository.getRegionalSettings(),
                    activityLevelType = ActivityLevel.getType(settingsRepository.getPersonalData().activityLevel)
                )
                detailState.value = StateWeightDetail(
                    weightDetail = Pair(listWeightData, weightItems),
                    progressbarMuscleWeightDetails = muscleProgress,
                    progressbarGreaseWeightDetails = fatProgress
                )

                // Resetting to defaults clears the loading flag once the detail state is
                // published.
                eventState.value = StateEvent()
            }
        }
    }

    /** Deletes this weighing from the member's history (weightTimestamp holds its id). */
    fun removeWeightHistory() {
        // Package-qualified for the same reason as saveBasculeData: without it the call would
        // resolve to this member.
        viewModelScope.launch { app.health.weight.removeWeightHistory(this@WeightClassicDetailViewModel) }
    }
}

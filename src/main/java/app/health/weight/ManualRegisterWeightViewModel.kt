/*
 * Saves a manually entered weighing through the repository on the IO dispatcher. On success, it
 * also stores the entered height in the user's personal data when that height changed. It then
 * reports the outcome through saveResult, true only on success. It separately tells the screen
 * whether the regional settings use imperial units.
 */
package app.health.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.healthsync.ManualRegisterWeightRepository
import app.result.Result
import com.zalnerix.common.entities.api.health.ManualRegisterWeightData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualRegisterWeightViewModel(
    val settingsRepository: SettingsRepository,
    private val manualRegisterWeightRepository: ManualRegisterWeightRepository
) : ViewModel() {

    /** The settings as the dispatchers read them (ClickAction 9: the date format). */
    @JvmField val settings: SettingsRepository = settingsRepository

    /**
     * Any centimeter label other than "cm" counts as imperial. The value is read on first use and
     * cached for the view model's lifetime, so later settings changes are not picked up.
     */
    private val imperialUnits by lazy {
        val userUnitsSetting = settingsRepository.getRegionalSettings()
        userUnitsSetting.centimetersText != "cm"
    }

    val saveResult = SingleLiveEvent<Boolean>()

    fun isImperial(): Boolean = imperialUnits

    fun saveData(
        birthdate: String,
        weight: Double,
        height: Int,
        bodyFat: Double,
        muscleMass: Double,
        water: Double
    ) {
        viewModelScope.launch {
            // Only the repository call runs on IO; the when block and saveResult run back on
            // viewModelScope's main dispatcher.
            val result = withContext(Dispatchers.IO) {
                val manualRegisterWeightData = ManualRegisterWeightData(
                    birthdate = birthdate,
                    weight = weight,
                    height = height,
                    bodyFat = bodyFat,
                    muscle = muscleMass,
                    waterPercentage = water
                )
                manualRegisterWeightRepository.saveManualRegisterWeight(
                    data = manualRegisterWeightData
                )
            }
            when (result) {
                is Result.Success -> {
                    //Save the height
                    if (settingsRepository.getPersonalData().measurements.height != height.toDouble()) {
                        val personalData = settingsRepository.getPersonalData()
                        settingsRepository.savePersonalData(
                            personalData.copy(measurements = personalData.measurements.copy(height = height.toDouble()))
                        )
                    }
                }
                is Result.Failure -> {
                    //Nothing more to do
                }
            }

            // Set after the height write, so observers react only once personal data is already
            // updated.
            saveResult.value = result is Result.Success
        }
    }
}

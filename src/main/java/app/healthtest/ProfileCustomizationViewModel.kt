package app.healthtest

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType

/**
 * Holds the flag that shows the health test's info snack.
 */
class ProfileCustomizationViewModel(
    private val settingsRepository: SettingsRepository,
    @JvmField val healthTestRepository: HealthTestRepository
) : ViewModel() {


    val isLoaded = SingleLiveEvent<Boolean>()

    /** The app's settings (the centre's colours), as the info snack's dispatcher reads them. */
    val appConfig: SettingsRepository get() = settingsRepository

    /**
     * Shows the info snack of the test type the activity opened while its info message is not
     * turned off.
     */
    fun setMapSnackIsWatched(type: ProfileTabCustomizationType) {
        isLoaded.value = healthTestRepository.showInfoMessage(type)
    }
}

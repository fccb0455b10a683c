package app.login.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

class SignUpSelectorCenterViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Filter results are published here; a SingleLiveEvent delivers each value once to its
     * observer.
     */
    val centers = SingleLiveEvent<List<CentersToRegisterItem>>()
}

package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import kotlinx.coroutines.launch

class SignUpSelectorCenterViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Filter results are published here; a SingleLiveEvent delivers each value once to its
     * observer.
     */
    val centers = SingleLiveEvent<List<CentersToRegisterItem>>()

    /** Publishes to [centers] those of [allCenters] whose name holds [filterText] (all for an empty text). */
    fun applyFilterToCenterResult(filterText: String, allCenters: ArrayList<CentersToRegisterItem>) {
        viewModelScope.launch { FilterCenterByTextCoroutine(filterText, this@SignUpSelectorCenterViewModel, allCenters)() }
    }
}

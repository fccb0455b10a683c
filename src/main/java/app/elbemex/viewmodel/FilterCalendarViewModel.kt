/*
 * Collects the user's group and activity selections in two mutable maps and publishes a
 * FilterCalendarTypes snapshot through a state flow. Callers edit the maps first, then call
 * updateFilterState; edits alone are not published.
 */
package app.elbemex.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType
import kotlinx.coroutines.flow.MutableStateFlow

class FilterCalendarViewModel(
    val settingsRepository: SettingsRepository
) : ViewModel() {

    var selectedGroups: HashMap<CalendarBookingType, Boolean> = HashMap()
    var selectedActivities: HashMap<ActivityFilterType, Boolean> = HashMap()

    private val filterState = MutableStateFlow(FilterCalendarTypes())

    val filterStateFlow = filterState

    fun updateFilterState() {
        val isGroupSelected = selectedGroups.values.any { it }
        val isActivitySelected = selectedActivities.values.any { it }
        // Enabled when any flag in either map is true; empty maps or all-false flags give false.
        val isEnabled = isGroupSelected || isActivitySelected
        // Copies of the maps are passed on, so later in-place edits do not change the published
        // state.
        filterState.value = FilterCalendarTypes(HashMap(selectedGroups), HashMap(selectedActivities), isEnabled)
    }
}

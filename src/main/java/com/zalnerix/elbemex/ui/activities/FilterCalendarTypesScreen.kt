/*
 * Builds the filter screen as a scaffold with a top bar, a bottom action row and the filter lists,
 * all sharing one filter state and two colors.
 */
package com.zalnerix.elbemex.ui.activities

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.elbemex.viewmodel.FilterCalendarViewModel

class FilterCalendarTypesScreen(val activity: FilterCalendarTypesActivity) {

	@Composable
	operator fun invoke() {
		val viewModel: FilterCalendarViewModel = activity.viewModel
		// Collecting the flow as state makes every section recompose when the view model publishes
		// a new filter state.
		val uiState = viewModel.filterStateFlow.collectAsState()
		// Both values are colors from the custom app settings, not times, stored as Long.
		val startTime = viewModel.settingsRepository.customAppRepository.getPrimaryColorLong()
		val endTime = viewModel.settingsRepository.customAppRepository.getButtonTextColorLong()
		Scaffold(topBar = { FilterScreenContent(activity)() },
			bottomBar = { FilterDeleteDialogContent(startTime, endTime, uiState, activity)() },
			content = { FilterCalendarTypesContent(startTime, endTime, uiState, activity)(it) }
		)
	}
}

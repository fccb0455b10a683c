package com.zalnerix.elbemex.ui.activities

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import viewmodel.FilterTypeViewModel

class FilterCalendarTypesScreen(val activity: FilterCalendarTypesActivity) {

	@Composable
	operator fun invoke() {
		// One state collection is shared by the bottom bar and the content, so both read the same
		// selection.
		val viewModel: FilterTypeViewModel = activity.getViewModel()
		val uiState = viewModel.filterStateFlow.collectAsState()
		// Theme colours are read here once and passed down instead of each child reading the
		// repository.
		val startTime = viewModel.settingsRepository.theme.firstColor()
		val endTime = viewModel.settingsRepository.theme.secondColor()
		Scaffold(topBar = { FilterScreenContent(activity)() },
			bottomBar = { FilterDeleteDialogContent(startTime, endTime, uiState, activity)() },
			content = { FilterCalendarTypesContent(startTime, endTime, uiState, activity)(it) }
		)
	}
}

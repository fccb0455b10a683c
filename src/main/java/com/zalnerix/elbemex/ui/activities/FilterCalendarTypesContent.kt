/*
 * Shows the booking filter lists inside the scaffold padding it is given. A tap on a group or an
 * activity goes to a lambda that copies the view model's selection with that one entry changed and
 * then refreshes the filter state.
 */
package com.zalnerix.elbemex.ui.activities

import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.elbemex.viewmodel.FilterCalendarTypes
import timetable.booking.BookingFilters
import androidx.compose.runtime.Composable

class FilterCalendarTypesContent(
	val startTime: Long,
	val endTime: Long,
	val uiState: State<FilterCalendarTypes>,
	val activity: FilterCalendarTypesActivity,
) {

	@Composable
	operator fun invoke(values: PaddingValues) {
		BookingFilters(
			modifier = Modifier.padding(values),
			groups = uiState.value.groupsSelected,
			activities = uiState.value.activitiesSelected,
			tintColor = startTime,
			textColor = endTime,
			onClickGroup = CalendarBookingTypeSelectLambda(activity),
			onClickActivity = ActivityFilterTypeSelectLambda(activity),
		)
	}


}

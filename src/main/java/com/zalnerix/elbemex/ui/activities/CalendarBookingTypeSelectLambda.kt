package com.zalnerix.elbemex.ui.activities

import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType

/**
 * Handles a group toggle, receiving the new checked state and the group id.
 */
class CalendarBookingTypeSelectLambda(val activity: FilterCalendarTypesActivity) :
	Function2<Boolean, Int, Unit> {
	override fun invoke(booleanParam: Boolean, intParam: Int) {
		val viewModel = activity.viewModel
		// Copy the selection, replacing the state of the group with the given id
		val map = HashMap<CalendarBookingType, Boolean>()
		for ((key, value) in viewModel.selectedGroups) {
			// Ids matching none of the keys leave the map unchanged; several keys sharing the id
			// all take the new state.
			map[key] = if (key.id == intParam) booleanParam else value
		}
		// A new map is assigned instead of mutating the old one, so the view model sees a fresh
		// instance.
		viewModel.selectedGroups = map
		viewModel.updateFilterState()
	}

}

package com.zalnerix.elbemex.ui.activities

import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType

class ActivityFilterTypeSelectLambda(val activity: FilterCalendarTypesActivity) :
	Function2<Boolean, Int, Unit> {
	/**
	 * Handles an activity toggle; same copy-and-replace approach as the group lambda.
	 */
	override fun invoke(isSelected: Boolean, id: Int) {
		val viewModel = activity.viewModel
		// Copy the selection, replacing the state of the activity with the given id
		val map = HashMap<ActivityFilterType, Boolean>()
		for ((key, value) in viewModel.selectedActivities) {
			map[key] = if (key.id == id) isSelected else value
		}
		// Assigned before updateFilterState so the rebuilt state reads the new selection.
		viewModel.selectedActivities = map
		viewModel.updateFilterState()
	}

}

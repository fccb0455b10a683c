package com.zalnerix.elbemex.ui.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import app.elbemex.viewmodel.FilterCalendarTypes
import app.ui.components.TwoTextRow

/**
 * Bottom bar of the filter screen; the theme's two colours are passed in so it matches the rest of
 * the screen.
 */
class FilterDeleteDialogContent(
	val startTime: Long,
	val endTime: Long,
	val uiState: State<FilterCalendarTypes>,
	val activity: FilterCalendarTypesActivity,
) {

	@Composable
	operator fun invoke() {
		TwoTextRow(
			textLeft = stringResource(R.string.txt_dell_filter),
			textRight = stringResource(R.string.btn_txt_confirm),
			onclickText = DeleteFilterAction(activity),
			addPadding = uiState.value.isEnabled,
			withBackground = startTime,
			background2 = endTime,
			isEnabled = !activity.selectedFilter.value.groupInSelected.isEmpty() ||
					!activity.selectedFilter.value.activityIdSelected.isEmpty(),
			onClick = ApplySelectionAction(activity)
		)
	}
}

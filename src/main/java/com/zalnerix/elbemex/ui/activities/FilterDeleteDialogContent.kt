/*
 * Draws the bottom row with a delete-filter action on the left and a confirm action on the right.
 * The confirm side follows the state's isEnabled flag, while the delete side is enabled only when
 * the activity's selected filter holds at least one group or one activity id.
 */
package com.zalnerix.elbemex.ui.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.elcomplex.tgcustom.R
import app.elbemex.viewmodel.FilterCalendarTypes
import app.ui.components.TwoTextRow

class FilterDeleteDialogContent(
	val startTime: Long,
	val endTime: Long,
	val uiState: State<FilterCalendarTypes>,
	val activity: FilterCalendarTypesActivity,
) {

	@Composable
	operator fun invoke() {
		TwoTextRow(
			leftText = stringResource(R.string.txt_dell_filter),
			rightText = stringResource(R.string.btn_txt_confirm),
			onClickLeft = ClearSelectionAction(activity),
			rightEnabled = uiState.value.isEnabled,
			leftColor = Color(startTime.toULong()),
			rightColor = Color(endTime.toULong()),
			leftEnabled = !activity.selectedFilter.groupInSelected.isEmpty() ||
					!activity.selectedFilter.activityIdSelected.isEmpty(),
			onClickRight = ApplySelectionAction(activity)
		)
	}
}

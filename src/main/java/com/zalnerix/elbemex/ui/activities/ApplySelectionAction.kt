/*
 * Returns the user's filter choice to the caller. It keeps only the view model's groups and
 * activities that are mapped to true, puts their ids into a FilterTypeSelected under
 * IDS_SELECTED_KEY, then sets RESULT_OK and finishes.
 */
package com.zalnerix.elbemex.ui.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected

class ApplySelectionAction(
    private val activity: FilterCalendarTypesActivity
) : () -> Unit {
    override fun invoke() {
        Intent().apply {
            // Recovery groups selected
            activity.viewModel.let {

                // Keep only the entries marked as selected
                val selectedGroupList = it.selectedGroups.toMap().filterValues { sg -> sg }.keys.toList()
                // For example, {A=true, B=false} gives activityIdSelected = [A.id].
                val selectedActivityList = it.selectedActivities.toMap().filterValues { sa -> sa }.keys.toList()

                putExtra(
                    "IDS_SELECTED_KEY",
                    FilterTypeSelected(
                        groupInSelected = selectedGroupList.map { group -> group.id },
                        activityIdSelected = selectedActivityList.map { activity -> activity.id }
                    )
                )
            }
        }.run {
            activity.apply {
                // this@run refers to the Intent built above, because inside activity.apply the
                // receiver is the activity.
                setResult(Activity.RESULT_OK, this@run)
                finish()
            }
        }
    }
}

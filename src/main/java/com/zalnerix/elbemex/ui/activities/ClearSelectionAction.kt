/*
 * Ends the filter screen with RESULT_OK and a default-constructed FilterTypeSelected under
 * IDS_SELECTED_KEY, without reading the view model; it can be called as a () -> Unit.
 */
package com.zalnerix.elbemex.ui.activities

import android.app.Activity
import android.content.Intent
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected

class ClearSelectionAction(
    private val activity: FilterCalendarTypesActivity
) : () -> Unit {
    override fun invoke() {
        Intent().apply {
            putExtra(
                "IDS_SELECTED_KEY",
                FilterTypeSelected()
            )
        }.run {
            activity.apply {
                setResult(Activity.RESULT_OK, this@run)
                finish()
            }
        }
    }
}

/*
 * Hosts the calendar type filter. It reads the available groups, the available activities and the
 * prior selection from intent extras, and shows the Compose screen. It also seeds the view model's
 * two selection maps, which ApplySelectionAction later reads to build the result.
 */
package com.zalnerix.elbemex.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import ui.base.FontScaleActivity
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import app.elbemex.viewmodel.FilterCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.IntentUtils

class FilterCalendarTypesActivity : FontScaleActivity() {

    val viewModel: FilterCalendarViewModel by viewModel()

    /**
     * A missing extra yields an empty list; if activitiesList is also empty, onCreate closes the
     * screen.
     */
    private val groupsList: List<CalendarBookingType> by lazy {
        IntentUtils.getParcelableArrayList(
            intent,
            "GROUPS_LIST_KEY",
            CalendarBookingType::class.java
        ) ?: arrayListOf()
    }

    private val activitiesList: List<ActivityFilterType> by lazy {
        IntentUtils.getParcelableArrayList(
            intent,
            "ACTIVITIES_LIST_KEY",
            ActivityFilterType::class.java
        ) ?: arrayListOf()
    }

    /**
     * Falls back to a default FilterTypeSelected when the extra is missing, so the contains checks
     * below run against its default id collections.
     */
    val selectedFilter by lazy {
        IntentUtils.getParcelable(
            intent,
            "IDS_SELECTED_KEY",
            FilterTypeSelected::class.java
        ) ?: FilterTypeSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() only schedules closing and onCreate keeps running, so the view model block
        // below still executes.
        if (groupsList.isEmpty() && activitiesList.isEmpty()) {
            finish()
        } else {
            setContent {
                ScreenScaffold {
                    FilterCalendarTypesScreen(activity = this)()
                }
            }
        }

        //Load data to the ViewModel
        viewModel.let {
            // A view model that outlives the activity keeps its current selection, so the intent
            // values are only loaded into empty maps.
            if (it.selectedGroups.isNotEmpty() || it.selectedActivities.isNotEmpty()) return@let
            it.selectedGroups.clear()
            // Each group maps to whether its id was in the incoming selection; for example, groups
            // with ids 1 and 2 and groupInSelected [2] give {g1=false, g2=true}.
            groupsList.forEach { group ->
                it.selectedGroups[group] = selectedFilter.groupInSelected.contains(group.id)
            }
            it.selectedActivities.clear()
            activitiesList.forEach { activity ->
                it.selectedActivities[activity] = selectedFilter.activityIdSelected.contains(activity.id)
            }
            // Runs after both maps are filled, so it sees the complete selection.
            it.updateFilterState()
        }
    }
}

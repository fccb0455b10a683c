/*
 * Launches FilterCalendarTypesActivity for a result with an intent built by intent(). Each test
 * then acts on the screen, either through the switch handlers or through the Compose buttons, and
 * reads back what it returned with selection(). Every test owns its scenario, and Koin is stopped
 * after each one so the next launch can start it again.
 */
package com.zalnerix.elbemex.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.ActivityFilterType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.CalendarBookingType
import com.zalnerix.common.entities.uimodel.elbemex.calendarbookingtype.FilterTypeSelected
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The timetable filter, opened the way ElbeMexFragment opens it: the groups and activities
 * of the timetable and the ids already selected as extras; the selection made comes back as the
 * activity's result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterCalendarTypesActivityTest {

    /**
     * An empty rule is used because ActivityScenario launches the activity; the rule only finds
     * the Compose content that the activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Koin's global context would otherwise outlive the test, and starting it again while one is
     * running throws.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * The three keys must match the ones the activity reads. The lists are copied into ArrayList
     * because putParcelableArrayListExtra takes only that type.
     */
    private fun intent(groups: List<CalendarBookingType>, activities: List<ActivityFilterType>, selected: FilterTypeSelected) =
        Intent(ApplicationProvider.getApplicationContext(), FilterCalendarTypesActivity::class.java)
            .putParcelableArrayListExtra("GROUPS_LIST_KEY", ArrayList(groups))
            .putParcelableArrayListExtra("ACTIVITIES_LIST_KEY", ArrayList(activities))
            .putExtra("IDS_SELECTED_KEY", selected)

    private fun ActivityScenario<FilterCalendarTypesActivity>.selection(): FilterTypeSelected? {
        // Checking RESULT_OK first makes a cancelled or missing result fail here, rather than
        // later as a null selection.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return IntentCompat.getParcelableExtra(result.resultData, "IDS_SELECTED_KEY", FilterTypeSelected::class.java)
    }

    @Test
    fun chosenGroupsAndActivitiesComeBack() {
        val scenario = ActivityScenario.launchActivityForResult<FilterCalendarTypesActivity>(
            intent(
                listOf(CalendarBookingType(1, "Cycling"), CalendarBookingType(2, "Water")),
                listOf(ActivityFilterType(10, "Spinning"), ActivityFilterType(11, "Aquagym")),
                FilterTypeSelected(groupInSelected = listOf(2))
            )
        )

        // the switches' handlers (the list's rows are laid out with no height: README)
        scenario.onActivity {
            // Calls the handlers with (checked, id). Group 1 is added to the preselected group 2,
            // and activity 11 is the only activity picked.
            CalendarBookingTypeSelectLambda(it)(true, 1)
            ActivityFilterTypeSelectLambda(it)(true, 11)
        }
        compose.onNodeWithText("Confirm").performClick()

        val selection = scenario.selection()!!
        // Compared as a set, since the test does not fix the order in which the merged ids come
        // back.
        assertEquals(setOf(1, 2), selection.groupInSelected.toSet())
        assertEquals(listOf(11), selection.activityIdSelected)
    }

    @Test
    fun removingTheFilterClearsIt() {
        val scenario = ActivityScenario.launchActivityForResult<FilterCalendarTypesActivity>(
            intent(listOf(CalendarBookingType(1, "Cycling")), emptyList(), FilterTypeSelected(groupInSelected = listOf(1)))
        )

        // Clearing is expected to return a selection equal to a default FilterTypeSelected, even
        // though group 1 was preselected.
        compose.onNodeWithText("Remove filter").performClick()

        assertEquals(FilterTypeSelected(), scenario.selection())
    }

    @Test
    fun nothingToFilterClosesTheScreen() {
        val scenario = ActivityScenario.launchActivityForResult<FilterCalendarTypesActivity>(
            intent(emptyList(), emptyList(), FilterTypeSelected())
        )

        // With both lists empty, the activity is expected to finish during launch, with no click.
        assertEquals(Lifecycle.State.DESTROYED, scenario.state)
    }
}

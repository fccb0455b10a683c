/*
 * Shows the schedule-description dialog on a bare FragmentActivity, setting schedule before show.
 * It checks the name and description texts and the hidden photo. It also checks that the dialog is
 * gone both after its button is pressed and when no schedule is given.
 */
package app.ui.booking

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A class's description, opened as my reservations open it (the schedule, then show): the activity's name and
 * description; the placeholder photo is not shown; the button closes it, and so does a missing schedule.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleDescriptionFragmentTest {

    /**
     * JUnit creates a new test instance per test, so each test gets its own host activity and
     * fragment manager.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() = stopKoin()

    /**
     * The schedule is assigned before show so it is in place when the dialog builds its view.
     * Idling the main looper runs the pending show transaction, so binding is usable when this
     * returns.
     */
    private fun open(schedule: Schedule?) = ScheduleDescriptionFragment().apply {
        this.schedule = schedule
        show(screen.supportFragmentManager, "SCHEDULE_DESCRIPTION_TAG")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheClassAndCloses() {
        val dialog = open(Schedule(activity = ScheduleActivity(name = "Pilates", description = "Core and posture",
            urlPhoto = "https://img.gymapp.example/nofoto.jpg")))
        val binding = dialog.binding

        assertEquals("Pilates", binding.titleText.text.toString())
        assertEquals("Core and posture", binding.descriptionText.text.toString())
        assertEquals(View.GONE, binding.scheduleImage.visibility)
        binding.actionButton.performClick()
        // Idling runs the dismissal transaction; without it the fragment could still be found
        // under its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("SCHEDULE_DESCRIPTION_TAG"))

        // Once the looper is idle after showing with a null schedule, no fragment is expected
        // under the tag.
        open(null)
        assertNull(screen.supportFragmentManager.findFragmentByTag("SCHEDULE_DESCRIPTION_TAG"))
    }
}

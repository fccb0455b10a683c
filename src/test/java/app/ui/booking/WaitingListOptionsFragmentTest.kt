/*
 * Drives the waiting-list options dialog for a full paid class on a bare FragmentActivity. As the
 * timetable does, it sets options and the onOptionsSelected callback before show. The callback
 * stores the chosen trigger in chosen, which the tests read after clicking confirm and idling the
 * looper. WaitingListOptionsData is built positionally: the schedule, two flags for which ways are
 * offered, and a minutes value that appears in the explanatory label. With false as the first
 * flag, only the automatic way is shown.
 */
package app.ui.booking

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalnerix.common.entities.api.booking.BookingInfo
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import waitinglist.WaitingListRepository.WaitingListTrigger

/**
 * A full class: the waiting-list options, opened as the timetable opens them (options, then show). With both
 * ways offered the member must choose before confirming; with one offered it is the one confirmed; without
 * options the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingListOptionsFragmentTest {

    /**
     * A new host activity per test instance, so fragments left by one test do not leak into
     * another.
     */
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Written only by the dialog's callback; it stays null if confirm never fires.
     */
    private var chosen: WaitingListTrigger? = null

    @After
    fun tearDown() = stopKoin()

    /**
     * Options and callback must be set before show; idling the main looper commits the show, so
     * binding can be read on return.
     */
    private fun open(options: WaitingListOptionsFragment.WaitingListOptionsData?) = WaitingListOptionsFragment().apply {
        this.options = options
        onOptionsSelected = { chosen = it }
        show(screen.supportFragmentManager, "SUBSCRIBE_WAIT_QUEUE")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A paid class costing 3 credits; that number appears in the automatic option's label, as "(3
     * credits)".
     */
    private val spinning = Schedule(
        bookingInfo = BookingInfo(isPayment = true, amountCredits = 3),
        activity = ScheduleActivity(name = "Spinning"),
    )

    @Test
    fun bothWaysOfferedTheMemberChoosesBeforeConfirming() {
        // Both ways are offered, and 30 is the minutes value quoted in the action label checked
        // below.
        val dialog = open(WaitingListOptionsFragment.WaitingListOptionsData(spinning, true, true, 30))
        val binding = dialog.binding

        assertEquals(View.VISIBLE, binding.optionsLayout.visibility)
        assertEquals("Book me automatically when a place frees (3 credits)", binding.firstRadio.text.toString())
        assertEquals("If a place frees up to 30 minutes before the class, you are booked on it and its credits are taken.",
            binding.actionLabel.text.toString())
        // Confirm starts disabled because neither radio button is selected yet.
        assertFalse(binding.confirmButton.isEnabled)

        // Picking the second radio enables confirm, and confirming it reports NOTIFICATION.
        binding.secondRadio.performClick()
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WaitingListTrigger.NOTIFICATION, chosen)
        assertNull(screen.supportFragmentManager.findFragmentByTag("SUBSCRIBE_WAIT_QUEUE"))
    }

    @Test
    fun theConfirmButtonOffUntilAWayIsChosenIsDrawnApartFromItOn() {
        val binding = open(WaitingListOptionsFragment.WaitingListOptionsData(spinning, true, true, 30)).binding
        val button = binding.confirmButton
        // Resolves the tint for the button's current drawable state, so the disabled and enabled
        // looks are compared as they are actually drawn; 0 is the fallback if no state matches.
        val off = button.backgroundTintList!!.getColorForState(button.drawableState, 0)
        binding.secondRadio.performClick()
        val on = button.backgroundTintList!!.getColorForState(button.drawableState, 0)
        // Comparing hex strings makes a failure message show both colours readably.
        assertNotEquals(Integer.toHexString(on), Integer.toHexString(off))
    }

    @Test
    fun oneWayOfferedIsTheOneConfirmedAndNoOptionsClose() {
        // The first flag is false, so only the automatic way is offered: the radio group is hidden
        // and confirm is enabled from the start.
        val dialog = open(WaitingListOptionsFragment.WaitingListOptionsData(spinning, false, true, 30))
        val binding = dialog.binding
        assertEquals(View.GONE, binding.optionsLayout.visibility)
        assertEquals("Book me automatically when a place frees (3 credits)", binding.automaticLabel.text.toString())
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no choice made by the member, the single offered way is what the callback receives.
        assertEquals(WaitingListTrigger.AUTOMATIC, chosen)

        // Showing with null options is expected to leave no dialog under the tag once the looper
        // is idle.
        open(null)
        assertNull(screen.supportFragmentManager.findFragmentByTag("SUBSCRIBE_WAIT_QUEUE"))
    }
}

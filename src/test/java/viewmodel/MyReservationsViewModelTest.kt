/*
 * Checks MyReservationsViewModel against an in-process backend. Classes are added to the backend
 * and booked directly through BookingService's postBooking; the view model's reload must then list
 * them grouped by day. Later tests expect a cancelled booking to drop out and a removed favourite
 * to show as removed. Setup signs a member in and takes the view model from the global Koin
 * context. reload clears the view model's outputs so each call waits for fresh values, and
 * awaitValue idles the main looper until one arrives. Repeating a cancel or a favourite removal
 * checks that the second attempt is refused.
 */
package viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import api.BookingService
import app.elbemex.viewmodel.MyReservationsViewModel
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingParams
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.util.concurrent.ConcurrentHashMap
import testing.signInMember

/**
 * What is booked shows in my reservations: the reservations tab's view model (App's Koin) lists
 * the classes the member booked through the app's BookingService, day by day, from the stand-in; a
 * cancelled booking leaves the list, and cancelling a class not booked is refused.
 * MyReservationsFragment itself waits for DateReservationAdapter (the dispatchers, README).
 */
@RunWith(RobolectricTestRunner::class)
class MyReservationsViewModelTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    /**
     * This is a getter, so the application context is looked up at each use rather than when the
     * test instance is built.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var viewModel: MyReservationsViewModel

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        viewModel = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Books without the view model. The URL joins the booking base URL with the schedule endpoint
     * formatted with the class id, and runBlocking waits on await so the booking is stored before
     * the test goes on.
     */
    private fun book(idClass: Int) = runBlocking {
        GlobalContext.get().get<BookingService>().postBooking(
            getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_book_schedule, idClass),
            BookingParams()
        ).await()
    }

    /** Runs the main looper until [data] holds a value (the requests run on IO, the answer on main). */
    private fun <T> awaitValue(data: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a non-null value ends the loop, which is why reload sets both LiveData to null
            // first.
            data.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    /**
     * Returns null when the view model reports no reservations, and otherwise the (day, schedules)
     * groups.
     */
    private fun reload(): ArrayList<Pair<String, ArrayList<Schedule>>>? {
        viewModel.reservations.value = null
        viewModel.emptyData.value = null
        // The view model's item list is emptied too, so the reload starts from nothing.
        viewModel.reservationItems.clear()
        viewModel.getSchedules()
        // emptyData is awaited first. If it is true, reservations is never awaited and null is
        // returned; if it is false, the list is read.
        return if (awaitValue(viewModel.emptyData)) null else awaitValue(viewModel.reservations)
    }

    @Test
    fun bookedClassShowsInMyReservations() {
        backend.booking.addClass(7, "Spinning", capacity = 10, date = "2026-12-16", time = "10:00")
        backend.booking.addClass(8, "Yoga", capacity = 10, date = "2026-12-17", time = "18:30")
        backend.booking.addClass(9, "Pilates", capacity = 10, date = "2026-12-16", time = "19:00")
        // Classes exist but none is booked, so the first reload reports the list empty.
        assertEquals(null, reload())

        book(7)
        book(9)

        val days = reload()!!
        // Classes 7 and 9 share a day, so one group holds both, Spinning then Pilates. Class 8 was
        // not booked and does not appear.
        assertEquals(listOf("2026-12-16"), days.map { it.first })
        assertEquals(listOf("Spinning" to "10:00", "Pilates" to "19:00"), days[0].second.map { it.activity.name to it.timeStart })
        assertEquals(3, days[0].second[0].bookingState)
    }

    @Test
    fun cancelledBookingLeavesMyReservationsAndANotBookedOneIsRefused() {
        val spinning = backend.booking.addClass(7, "Spinning", capacity = 10, date = "2026-12-16", time = "10:00")
        book(7)
        // The schedule, as the view model lists it, is kept so that it can be cancelled twice
        // below.
        val booked = reload()!![0].second[0]

        viewModel.clickCancelBooking(booked)
        // Idles the main looper while the class still holds a booking, for up to 200 rounds of 25
        // ms. Once the booking is gone, the remaining rounds do nothing.
        repeat(200) { if (spinning.booked.isNotEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertTrue(spinning.booked.isEmpty())
        assertEquals(null, reload())

        // Cancelling the same schedule again finds no booking, so isAvailableCancel comes back
        // false.
        viewModel.clickCancelBooking(booked)
        assertFalse(awaitValue(viewModel.cancelBookingResult).isAvailableCancel)
    }

    /** A favourite taken off (the cards' switch) leaves the stand-in and the reloaded booking; one not set is refused. */
    @Test
    fun aFavouriteIsTakenOffAndOneNotSetIsRefused() {
        backend.booking.addClass(7, "Spinning", capacity = 10, date = "2026-12-16", time = "10:00", idActivity = 70)
        // Activity 70, the idActivity of class 7, is made this member's favourite directly in the
        // backend.
        backend.booking.favorites[idMember] = ConcurrentHashMap.newKeySet<Int>().apply { add(70) }
        book(7)
        assertTrue(reload()!![0].second[0].favorite)

        viewModel.deleteFavoriteActivity(70)
        // A result of true means the removal was accepted; the backend's set for this member must
        // then be empty.
        assertTrue((awaitValue(viewModel.updateFavoriteResult) as UpdateFavoriteActivity).result)
        assertTrue(backend.booking.favorites.getValue(idMember).isEmpty())
        assertFalse(reload()!![0].second[0].favorite)

        // Cleared so that awaitValue waits for the second answer instead of returning the first
        // one still held.
        viewModel.updateFavoriteResult.value = null
        viewModel.deleteFavoriteActivity(70)
        assertFalse((awaitValue(viewModel.updateFavoriteResult) as UpdateFavoriteActivity).result)
    }
}

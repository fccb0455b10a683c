package app.elbemex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.BookingService
import app.dialogs.ResultDialogFragment
import app.network.getBaseUrl
import app.ui.binding.ContentButtonTextBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.common.entities.api.booking.BookingParams
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * J07, my reservations: the reservations tab (MyReservationsFragment, a page MainElbeMexFragment hosts under
 * ElbeMexActivity's nav host) lists the member's booked classes day by day from the stand-in; a booking's cancel
 * button asks first (BookingCancelConfirmListener), yes cancels it at the stand-in and the list reloads without it;
 * a card's favourite switch makes its activity a favourite at the stand-in and the reloaded card shows the mark.
 */
@RunWith(RobolectricTestRunner::class)
class MyReservationsFragmentTest {

    private val backend = BackendStandIn()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        signInMember(backend.start())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun book(idClass: Int) = runBlocking {
        GlobalContext.get().get<BookingService>().postBooking(
            getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_book_schedule, idClass),
            BookingParams()
        ).await()
    }

    /** The tab as MainElbeMexFragment's pager holds it: a child of the timetable's nav host. */
    private fun open(): MyReservationsFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MyApp)
        val activity = controller.setup().get()
        val host = NavHostFragment.create(R.xml.elbe_mex_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return MyReservationsFragment().also {
            host.childFragmentManager.beginTransaction().add(host.requireView().id, it).commitNow()
        }
    }

    /** Idles the main looper while the requests run, until [done] or about 5 s. */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun listsTheBookedClassesAndCancelsOneAfterConfirming() {
        val spinning = backend.booking.addClass(7, "Spinning", capacity = 10, date = "2026-12-16", time = "10:00")
        backend.booking.addClass(8, "Yoga", capacity = 10, date = "2026-12-17", time = "18:30")
        book(7)
        book(8)

        val fragment = open()
        val list = fragment.binding.reservationList
        waitFor { list.adapter?.itemCount == 2 }
        val firstDay = laidOut(list).getChildAt(0)
        assertTrue(texts(firstDay).containsAll(listOf("Spinning", "10:00")))
        assertTrue(texts(list.getChildAt(1)).contains("Yoga"))

        // the booked card's button asks first; yes cancels through the stand-in
        firstDay.findViewById<View>(R.id.action_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = fragment.childFragmentManager.findFragmentByTag("CANCEL_MY_BOOKINGS_ACTIVITY_DIALOG") as ResultDialogFragment
        assertTrue(spinning.booked.isNotEmpty())
        ContentButtonTextBinding.bind(dialog.binding.contentLayout.getChildAt(0)).itemButtonTextButton.performClick()

        waitFor { spinning.booked.isEmpty() && list.adapter?.itemCount == 1 }
        assertTrue(spinning.booked.isEmpty())
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(laidOut(list).getChildAt(0)).contains("Yoga"))
    }

    @Test
    fun aCardsSwitchMakesItsActivityAFavourite() {
        backend.booking.addClass(7, "Spinning", capacity = 10, date = "2026-12-16", time = "10:00", idActivity = 70)
        book(7)
        val fragment = open()
        val list = fragment.binding.reservationList
        waitFor { list.adapter?.itemCount == 1 }
        val favouriteMark = { laidOut(list).getChildAt(0).findViewById<View>(R.id.iv_booking_detail_favorite)!!.visibility }
        assertEquals(View.GONE, favouriteMark())

        laidOut(list).getChildAt(0).findViewById<CustomCompactSwitch>(R.id.favorite_switch)!!.performClick()
        waitFor { backend.booking.favorites.values.any { 70 in it } && favouriteMark() == View.VISIBLE }
        assertEquals(setOf(70), backend.booking.favorites.values.single())
        assertEquals(View.VISIBLE, favouriteMark())
    }

    @Test
    fun aMemberWithNothingBookedSeesTheNotice() {
        val fragment = open()
        waitFor { fragment.binding.notifyText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.notifyText.visibility)
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
    }
}

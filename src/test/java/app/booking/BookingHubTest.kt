package app.booking

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.BookingService
import api.DeleteResourceService
import app.network.getBaseUrl
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorData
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
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.BookingBackend
import testing.signInMember
import waitinglist.WaitingListRepository
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Booking a class (J07) against the backend stand-in: the booking hub (SignalR) connects and hears
 * of a cancelled booking and of a refused one; a full class takes the member on its waiting list.
 * The timetable screens wait for part P02's dispatchers and the booking repositories (README).
 */
@RunWith(RobolectricTestRunner::class)
class BookingHubTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    private val events = LinkedBlockingQueue<String>()
    private lateinit var hub: BookingHub
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        val token = GlobalContext.get().get<LoginPreferences>().getAccessToken()
        hub = BookingHub(backend.booking.hubUrl, "Bearer $token")
        hub.listener = object : BookingListener {
            override fun onConnected() { events.add("connected") }
            override fun onError(message: String) { events.add("error $message") }
            override fun onCanceled() { events.add("canceled") }
            override fun onBookingException(exception: BookingException) { events.add("exception ${exception.code}") }
        }
        hub.start()
        hub.registerHandlers()
        assertEquals("connected", events.poll(10, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun bookingUrl(idClass: Int) =
        getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_book_schedule, idClass)

    @Test
    fun bookedClassCancelledIsToldByTheHub() {
        val spinning = backend.booking.addClass(7, "Spinning", capacity = 10)

        runBlocking { GlobalContext.get().get<BookingService>().postBooking(bookingUrl(7), BookingParams()).await() }
        assertEquals(setOf(idMember), spinning.booked)
        runBlocking { GlobalContext.get().get<DeleteResourceService>().deleteResource(bookingUrl(7)).await() }

        assertEquals("canceled", events.poll(10, TimeUnit.SECONDS))
        assertTrue(spinning.booked.isEmpty())
    }

    @Test
    fun fullClassIsRefusedAndOffersItsWaitingList() {
        val yoga = backend.booking.addClass(8, "Yoga", capacity = 1, bookedBy = listOf(999))
        val waitingList = WaitingListRepository(context, GlobalContext.get().get())

        runBlocking { GlobalContext.get().get<BookingService>().postBooking(bookingUrl(8), BookingParams()).await() }
        val refused = events.poll(10, TimeUnit.SECONDS)!!
        assertTrue(refused, refused.startsWith("error ") && refused.contains("\"code\":${BookingBackend.CLASS_FULL}"))

        assertTrue(runBlocking { waitingList.addToWaitingList(WaitingListRepository.WaitingListTrigger.AUTOMATIC, 8) } is Result.Success)
        assertEquals(listOf(idMember), yoga.waiting)
        assertTrue(runBlocking { waitingList.cancelToWaitingList(8) } is Result.Success)
        assertTrue(yoga.waiting.isEmpty())
    }
}

package app.center

import android.os.Looper
import app.api2.BackendRedirectInterceptor
import app.prefs.SelectedCenterPreferences
import com.zalnerix.common.entities.api.ContactDetailsCenter
import com.zalnerix.common.entities.api.Geolocation
import com.zalnerix.common.entities.api.TypeContact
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
import testing.signInMember

/**
 * The my-centre tab's state: the contact cards built from the chosen centre's details, a card
 * whose field is unusable left out; a centre with no details shows no card.
 */
@RunWith(RobolectricTestRunner::class)
class CenterViewModelTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
        GlobalContext.get().get<SelectedCenterPreferences>().setCenterId("1")
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Creates the view model (it loads at once) and runs the main looper until the load ends. */
    private fun loaded(): CenterViewModel.UiState {
        val viewModel = GlobalContext.get().get<CenterViewModel>()
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((viewModel.state.value.isLoading || !viewModel.secondaryLoaded.get() || !viewModel.mainLoaded.get()) &&
            System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theCentresContactsAreShownWithoutTheUnusableOnes() {
        backend.center.setContactDetails(
            1,
            ContactDetailsCenter(
                "+34 600 000 000", Geolocation("40.4", "-3.7"), "centre@gym.example",
                // only https pages get a card
                "http://gym.example", "https://facebook.example/gym", null
            )
        )
        val state = loaded()
        assertFalse(state.isLoading)
        assertEquals(
            listOf(TypeContact.CALL, TypeContact.LOCATION, TypeContact.SEND_EMAIL, TypeContact.FACEBOOK),
            state.contacts.map { it.typeContact }
        )
        assertEquals("+34 600 000 000", state.contacts[0].phoneNumber)
    }

    @Test
    fun aCentreWithNoContactDetailsShowsNoCard() {
        val state = loaded()
        assertFalse(state.isLoading)
        assertEquals(emptyList<Any>(), state.contacts)
    }

    @Test
    fun theDietOptionShowsTheDialogWhenTheDietCannotBeFetched() {
        // the backend gone: the diet request ends in an IO error, with no ErrorData
        val url = backend.url
        backend.stop()
        System.setProperty(BackendRedirectInterceptor.PROPERTY, url)
        val viewModel = GlobalContext.get().get<CenterViewModel>()
        var event: DietEvent? = null
        viewModel.requestDietToday { event = it }
        val end = System.currentTimeMillis() + 5_000
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(event is DietEvent.ShowDialog)
    }
}

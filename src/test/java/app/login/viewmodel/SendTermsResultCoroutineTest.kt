package app.login.viewmodel

import app.prefs.SettingsPreferences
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
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * The terms screen's answer (sent by its button through ClickAction): the data-protection
 * terms and the notification preference go to the members service; the preference is kept only
 * when wanted and sent.
 */
@RunWith(RobolectricTestRunner::class)
class SendTermsResultCoroutineTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theAnswersReachTheServiceAndThePreferenceIsKept() {
        val id = signInMember(backend)
        // isAcceptedLOPD starts false here, so a true value afterwards can only come from the
        // coroutine.
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(terms = it.settings.terms.copy(isAcceptedLOPD = false)) }
        val viewModel = GlobalContext.get().get<TermsConditionsViewModel>()

        // runBlocking returns only when the invoked coroutine has finished, so the results are
        // read straight after.
        runBlocking { SendTermsResultCoroutine(viewModel, checkNotifications = true, acceptLopd = true)() }

        assertEquals(true, viewModel.accepted.value)
        assertTrue(backend.members.getValue(MEMBER).settings.terms.isAcceptedLOPD)
        // The notification wish is recorded under the member id that signInMember returned.
        assertEquals(true, backend.login.notificationsWanted[id])
        assertTrue(GlobalContext.get().get<SettingsPreferences>().memberPreferenceNotification)
    }

    @Test
    fun withNoMemberSignedInNothingIsAcceptedOrKept() {
        val viewModel = GlobalContext.get().get<TermsConditionsViewModel>()

        runBlocking { SendTermsResultCoroutine(viewModel, checkNotifications = true, acceptLopd = true)() }

        assertEquals(false, viewModel.accepted.value)
        assertFalse(GlobalContext.get().get<SettingsPreferences>().memberPreferenceNotification)
    }
}

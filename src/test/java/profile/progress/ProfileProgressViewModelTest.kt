package profile.progress

import com.zalnerix.common.entities.api.home.CurrentWeightData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** J22, the profile's progress tab: the member's name and last weighing (BookingModule's view models, through Koin). */
@RunWith(RobolectricTestRunner::class)
class ProfileProgressViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun loaded(): ProfileProgressViewModel.State {
        val viewModel = GlobalContext.get().get<ProfileProgressViewModel>()
        repeat(60) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.stateFlow.value
            if (state.lastWeightData != null || state.errorRequest) return state
            Thread.sleep(50)
        }
        return viewModel.stateFlow.value
    }

    @Test
    fun showsTheLastWeighingAndTheMembersName() {
        backend.diary.addWeighing(MEMBER, CurrentWeightData(weight = 71.5, massFat = 18.0, massMuscle = 33.0))

        val state = loaded()

        assertEquals(71.5, state.lastWeightData!!.weight, 0.0)
        assertFalse(state.errorRequest)
        // no profile tab customised by the centre: no weighing buttons
        assertFalse(state.tabProfile!!.isActiveManualWeighinButton)
        val name = GlobalContext.get().get<ProfileNameViewModel>().stateFlow.value.profileName
        assertTrue(name.isNotBlank())
    }

    @Test
    fun noWeighingYetIsAnErrorWithNoWeight() {
        val state = loaded()

        assertTrue(state.errorRequest)
        assertNull(state.lastWeightData)
    }
}

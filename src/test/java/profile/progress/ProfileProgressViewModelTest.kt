package profile.progress

import android.accounts.Account
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.gym.FitHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.FitnessStandIn
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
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

/** The profile's progress tab: the member's name and last weighing (BookingModule's view models, through Koin). */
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
        FitnessStandIn.clear()
        zbn.zbc(ApplicationProvider.getApplicationContext()).zbd()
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
    fun withGoogleFitGrantedTodaysTrackerDataIsShown() {
        // the member's Google account holds the tracker's access (what AppFitSyncActivity asks for)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // (stored through Google sign-in's own store, zbn in play-services-auth 21.1.1, which keeps it in memory too)
        zbn.zbc(context).zbe(
            GoogleSignInOptions.DEFAULT_SIGN_IN,
            GoogleSignInAccount.fromAccountAndScopes(Account("member@gmail.example", "com.google"),
                FitHelper.fitnessOptions.impliedScopes.first())
        )
        FitnessStandIn.clear()
        val now = System.currentTimeMillis()
        FitnessStandIn.addDataPoint(DataPoint(DataType.TYPE_STEP_COUNT_DELTA, now - 60_000, now, mapOf(Field.FIELD_STEPS to 4321)))
        // a weighing the tracker recorded in a session of today (FitWeightCallback reads the session's last weight)
        FitnessStandIn.addSession(Session("weighing", now - 60_000, now + 1))
        FitnessStandIn.addDataPoint(DataPoint(DataType.TYPE_WEIGHT, now - 30_000, now - 30_000, mapOf(Field.FIELD_WEIGHT to 81.6f)))

        val state = loaded()

        // the weight read (after the activity read) keeps the day's activity
        assertEquals(4321, state.googleAppFitData!!.steps)
        assertEquals(82, state.googleAppFitData!!.weight)
    }

    @Test
    fun noWeighingYetIsAnErrorWithNoWeight() {
        val state = loaded()

        assertTrue(state.errorRequest)
        assertNull(state.lastWeightData)
    }
}

/*
 * Robolectric tests that drive the diet view models (DietViewModel, DietLOPDViewModel,
 * DietHomeViewModel and GenerateDietViewModel) as Koin's GlobalContext builds them, against
 * BackendStandIn. setUp starts the backend, adds the member, gives the network an INTERNET
 * capability and saves the logged-in account. Each test seeds consent and diet data in the
 * backend, calls a view model method and polls the resulting state with awaitValue, because the
 * values arrive after the call returns. When the backend state changes mid-test, two tests fetch a
 * second view model, while diaryCardFollowsTheDietState calls initData again on the same one.
 * tearDown stops the backend and Koin between tests.
 */
package app.diet.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.repository.LoginRepository
import app.result.Result
import com.zalnerix.common.entities.api.diet.MenuDietDay
import diet.home.DietHomeViewModel
import kotlinx.coroutines.runBlocking
import com.zalnerix.common.entities.api.diet.GenerateDiet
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import stubs.backend.DietBackend
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The diet: the member's diet of a day behind the LOPD consent, through the view models App's
 * Koin modules build, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DietViewModelTest {

    /**
     * Each test instance gets its own backend, which setUp starts and tearDown stops.
     */
    private val backend = BackendStandIn()
    /**
     * Today as yyyy-MM-dd in the default locale; the diet is stored and requested under this
     * string.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)

    @Before
    fun setUp() {
        backend.start()
        backend.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        // signed in the way the login screen leaves the member
        runBlocking {
            val login = GlobalContext.get().get<LoginRepository>()
            // A login that does not return Result.Success makes this cast throw, so setUp fails
            // before any test body runs.
            val accounts = (login.login("member@gym.example", "member-password") as Result.Success).data
            login.saveAccount(accounts.first())
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Up to 200 rounds. Each round drains the main looper, returns read() as soon as it is
     * non-null, and otherwise sleeps 20 ms, which gives at least 4 s in all. After the last round
     * it returns one more read(), which may be null, so callers that use !! fail with a
     * NullPointerException on a timeout.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // repeat is inline, so this return leaves awaitValue itself and not just the lambda.
            read()?.let { return it }
            Thread.sleep(20)
        }
        return read()
    }

    /**
     * The workout diet's intakes add to 500 + 900 + 600 = 2000 kcal, the objective both tests
     * expect. The rest-day diet's intakes add to 400 + 500 = 900.
     */
    private fun menu() = MenuDietDay(
        today, null,
        DietBackend.diet("Breakfast" to 500, "Lunch" to 900, "Dinner" to 600),
        DietBackend.diet("Breakfast" to 400, "Dinner" to 500)
    )

    @Test
    fun dietShowsOnceTheLopdIsAccepted() {
        backend.diet.addDiet("member@gym.example", today, menu())
        val diet = GlobalContext.get().get<DietViewModel>()

        // the diet asks for the LOPD consent first (6006)
        diet.getMemberDietDay(today, true, null)
        // Without the consent, the first request sets lopdRequired to true and leaves dietViewData
        // null.
        assertEquals(true, awaitValue { diet.lopdRequired.value })
        assertNull(diet.dietViewData.value)

        val lopd = GlobalContext.get().get<DietLOPDViewModel>()
        lopd.acceptLOPD()
        assertEquals(true, awaitValue { lopd.lopdRequired.value })
        // The backend now records the consent for this member.
        assertTrue(backend.diet.hasAcceptedLopd("member@gym.example"))

        // A second DietViewModel is fetched and asked again after the consent.
        val again = GlobalContext.get().get<DietViewModel>()
        again.getMemberDietDay(today, true, null)
        val day = awaitValue { again.dietViewData.value }!!
        assertEquals(today, day.dietDay)
        assertEquals(2000.0, day.kcalsObjetive!!, 0.0)
        // The intakes keep the order in which the diet was built.
        assertEquals(listOf("Breakfast", "Lunch", "Dinner"), day.menuDiet!!.workoutDiet.intakes.map { it.name })
    }

    /** Marking an intake as eaten is stored: the day read again counts its kcal. */
    @Test
    fun validatedIntakeCountsInTheDay() {
        backend.diet.acceptLopd("member@gym.example")
        backend.diet.addDiet("member@gym.example", today, menu())
        val diet = GlobalContext.get().get<DietViewModel>()
        diet.getMemberDietDay(today, true, null)
        awaitValue { diet.dietViewData.value }!!

        // Index 1 is Lunch at 900 kcal; intakeValidation reports true paired with that index.
        diet.validateIntake(1, true, true)
        assertEquals(true to 1, awaitValue { diet.intakeValidation.value })
        diet.getInkateUpdate(1, today, 0)
        val updated = awaitValue { diet.dietData.value }!!
        // Only Lunch is validated, so the day re-read with getInkateUpdate counts 900 kcal taken.
        assertEquals(900.0, updated.kcalsCompleted, 0.0)
        assertTrue(updated.intakes[1].isValidated)
        // intakeUpdate pairs the intake's index with the intake as re-read.
        assertEquals(1 to updated.intakes[1], diet.intakeUpdate.value)
    }

    /** The diary's diet card: LOPD asked (6006), no diet (only the generate flag), today's kcal. */
    @Test
    fun diaryCardFollowsTheDietState() {
        val card = GlobalContext.get().get<DietHomeViewModel>()
        card.initData()
        // takeIf skips the states that are still loading, so the assertion reads the settled
        // state; without the consent it has requestLOPD set.
        assertTrue(awaitValue { card.state.value.takeIf { !it.loading } }!!.requestLOPD)

        backend.diet.acceptLopd("member@gym.example")
        card.initData()
        val none = awaitValue { card.state.value.takeIf { !it.loading } }!!
        assertFalse(none.requestLOPD)
        // With the consent given but no diet stored, requestLOPD is false and data is null.
        assertNull(none.data)

        backend.diet.addDiet("member@gym.example", today, menu())
        card.initData()
        val data = awaitValue { card.state.value.data }!!
        // The card's figures are integers: the objective is 2000, and 0 kcal are completed because
        // no intake is validated yet.
        assertEquals(2000, data.kcalsObjetive)
        assertEquals(0, data.kcalsCompleted)
        assertEquals(0, data.dietType)
    }

    /** Generating a diet sends the member's data; before the LOPD consent the backend's 6006 comes back. */
    @Test
    fun generatedDietRequestReachesTheBackendAfterTheLopd() {
        // The same request is sent before and after the consent, so the only difference between
        // the two outcomes is the LOPD.
        val request = GenerateDiet(1, "12/04/1990", 178, 74.5, 2, 1, 3)

        val refused = GlobalContext.get().get<GenerateDietViewModel>()
        refused.generateDiet(request)
        val state = awaitValue { refused.generationState.value }!!
        assertEquals(false, state.success)
        assertEquals(DietBackend.LOPD_NOT_ACCEPTED, state.errorCode)
        // On a refusal, the backend keeps no generation request for the member.
        assertNull(backend.diet.generationRequest("member@gym.example"))

        backend.diet.acceptLopd("member@gym.example")
        val generate = GlobalContext.get().get<GenerateDietViewModel>()
        generate.generateDiet(request)
        assertEquals(true, awaitValue { generate.generationState.value }!!.success)
        // The stored request equals the one sent, field by field.
        assertEquals(request, backend.diet.generationRequest("member@gym.example"))
    }
}

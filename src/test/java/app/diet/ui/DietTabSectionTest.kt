/*
 * Compose UI tests for DietTabSection, run under Robolectric with native graphics, against
 * BackendStandIn. setUp starts the backend, adds the member with one centre, gives the active
 * network an INTERNET capability and saves a logged-in account, all before any test renders the
 * card. Each test seeds the member's LOPD consent and a diet for today, renders the card through
 * show(), waits with awaitText for a label, clicks it and checks which callback got the
 * DietViewData. tearDown stops the backend and Koin, so each test starts with a fresh backend and
 * a new GlobalContext.
 */
package app.diet.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.repository.LoginRepository
import app.result.Result
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import diet.home.DietHomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import stubs.backend.DietBackend
import testing.RegisterComponentActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The diary's diet-today card: today's kcal from the stand-in, or the LOPD consent first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DietTabSectionTest {

    /**
     * Order 0 makes this rule wrap the compose rule at order 1, so it is applied before the
     * compose rule starts its activity and ends after it.
     */
    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn()
    private val member = "member@gym.example"
    /**
     * Formatted from the device clock in the default locale; the tests store the diet under this
     * string and pass it as the MenuDietDay's day, so it must match the day the card reads.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
    /**
     * The lopd test finds the button by the text "Continue", so button1Text must stay in step with
     * that lookup.
     */
    private val section = HomeTabSection(HomeTabCustomizationType.DIET, 1, true, name = "My diet", button1Text = "Continue")

    @Before
    fun setUp() {
        // The backend has to be running before members and centres are added to it.
        backend.start()
        backend.addMember(member, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's ConnectivityManager shadow gives the active network an INTERNET
        // capability, for any code under test that checks connectivity before it calls the
        // backend.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        // Blocks until login and saveAccount finish, so the account is stored before the test body
        // runs. If login returns anything but Result.Success, the cast throws and setUp fails
        // there.
        runBlocking {
            val login = GlobalContext.get().get<LoginRepository>()
            login.saveAccount((login.login(member, "member-password") as Result.Success).data.first())
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears GlobalContext so the next test gets a new Koin graph and not this test's
        // instances.
        stopKoin()
    }

    /**
     * Every callback defaults to a no-op, so a test passes only the ones it checks;
     * onClickGenerateDiet is always ignored here.
     */
    private fun show(onCard: (DietViewData) -> Unit = {}, onLopd: (DietViewData) -> Unit = {}, onContact: () -> Unit = {}) =
        compose.setContent {
            DietTabSection(
                tabSection = section, textColor = Color.Black, buttonColor = Color.Blue,
                onClickCard = onCard, onClickGenerateDiet = {}, onClickRequestLOPD = onLopd, onClickContact = onContact,
                // the view model from this test's Koin (Compose's default lookup keeps the first test's scope)
                viewModel = GlobalContext.get().get<DietHomeViewModel>()
            )
        }

    /**
     * Polls for up to 10 000 ms until at least one node carries the text. onAllNodesWithText
     * returns an empty list when there is no match, where onNodeWithText would fail the assertion.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun todaysCaloriesOpenTheDay() {
        // With the consent already given, the card shows the calories and not the consent button.
        backend.diet.acceptLopd(member)
        // kcal taken so far on the workout day's diet and on the rest day's
        backend.diet.addDiet(member, today, MenuDietDay(today, null,
            DietBackend.diet("Lunch" to 900, "Dinner" to 600).copy(kcalsCompleted = 650.0), DietBackend.diet("Lunch" to 700).copy(kcalsCompleted = 700.0)))
        var opened: DietViewData? = null
        show(onCard = { opened = it })

        // The card's data arrives asynchronously, so the test waits for the label before it
        // asserts anything.
        awaitText("Calories consumed")
        // today is a workout day: its diet's kcal taken
        compose.onNodeWithText("650").assertExists()
        compose.onNodeWithText("Calories consumed").performClick()

        // 0 is the position expected for today's workout-day diet, the one whose 650 kcal the card
        // showed.
        assertEquals(0, opened!!.dietPosition)
    }

    @Test
    fun lopdConsentComesFirst() {
        // The consent is not given, but a diet exists, so the card's consent prompt comes from the
        // missing LOPD and not from a missing diet.
        backend.diet.addDiet(member, today, MenuDietDay(today, null, DietBackend.diet("Lunch" to 900), DietBackend.diet("Lunch" to 700)))
        var asked: DietViewData? = null
        var contacted = false
        show(onLopd = { asked = it }, onContact = { contacted = true })

        // "Continue" is the section's button1Text, which the card shows while the consent is
        // pending.
        awaitText("Continue")
        compose.onNodeWithText("Continue").performClick()

        // The button sends its DietViewData to onClickRequestLOPD with requestLOPD set, and
        // onClickContact is never called.
        assertEquals(true, asked!!.requestLOPD)
        assertEquals(false, contacted)
    }
}

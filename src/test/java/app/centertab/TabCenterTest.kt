package app.centertab

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import app.repository.LoginRepository
import app.result.Result
import com.zalnerix.common.entities.api.CentersData
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.prefs.SelectedCenterPreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.ListExternalApps
import com.zalnerix.common.entities.api.ContactDetailsCenter
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.ExternalAppsData
import com.zalnerix.common.entities.api.Geolocation
import com.zalnerix.common.entities.api.customapp.CenterCustomization
import com.zalnerix.common.entities.api.customapp.CenterSection
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.diet.ui.activities.DietActivity
import customapp.CustomAppRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.elcomplex.tgcustom.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import stubs.backend.DietBackend
import testing.MEMBER
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The my-centre tab of the home screen, the centre's name, options and contacts from the
 * stand-in, and where a tap on them goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabCenterTest {

    /**
     * An empty rule: each test launches its own ActivityScenario, and the rule queries the Compose
     * content of whichever activity is running.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
        resetKoinComposeDefaults()
        // openCenterTab waits for this stored name on screen as the sign that the tab has loaded.
        GlobalContext.get().get<SelectedCenterPreferences>().apply {
            setCenterId("1")
            setCenterName("Riverside Gym")
        }
        // Only phone, location and email are set; the first test checks the email and taps the
        // phone.
        backend.center.setContactDetails(
            1, ContactDetailsCenter("+34 600 000 000", Geolocation("40.4", "-3.7"), "centre@gym.example", null, null, null)
        )
        // the member's partner apps, in the settings the app fetches and stores: one the centre knows, one it does not
        val apps = ListExternalApps().apply { addAll(listOf(ExternalAppsData("Nutrition app", "", "nutrition"), ExternalAppsData("Old app", "", "gone"))) }
        // The member's settings are replaced by a copy whose autoLogin holds the two apps.
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(autoLogin = apps) }
        // runBlocking makes the fetch finish before any test launches the activity.
        runBlocking { GlobalContext.get().get<SettingsRepository>().updateSettings() }
        // Only the nutrition key gets a link; gone has none, which produces the toast in the
        // partner-app test.
        backend.center.addExternalApp("nutrition", ExternalApp("https://nutrition.example/login?t=1", "example.nutrition"))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** Opens home and switches to the my-centre tab, the bottom bar's second item. */
    private fun openCenterTab(scenario: ActivityScenario<HomeActivity>) {
        // the diary tab's refresh has fetched the centre's customization
        compose.waitUntil(5_000) { GlobalContext.get().get<CustomAppRepository>().customApp != null }
        // Nodes with a Selected semantics key are the bottom bar's items; waiting for two makes
        // sure index 1 exists before it is clicked.
        compose.waitUntil(5_000) {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)).fetchSemanticsNodes().size >= 2
        }
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected))[1].performClick()
        // The centre's name appearing shows that the tab's content has composed.
        compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Riverside Gym")).fetchSemanticsNodes().isNotEmpty() }
        // Checks the navigation itself as well as the visible text: the nav controller's current
        // route must be tabCenter.
        scenario.onActivity { assertEquals("tabCenter", it.navController.currentDestination?.route) }
    }

    /**
     * onActivity runs the block on the main thread, so the result is carried out through a local
     * var. nextStartedActivity also removes the intent it returns.
     */
    private fun nextStarted(scenario: ActivityScenario<HomeActivity>): Intent? {
        var started: Intent? = null
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        return started
    }

    @Test
    fun theCentresInfoAndContactsAreShownAndACallDialsIt() {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("centre@gym.example").assertExists()
            compose.onNodeWithText("Nutrition app").assertExists()
            compose.onNodeWithText("+34 600 000 000").performClick()
            compose.waitForIdle()
            nextStarted(scenario)!!.let {
                assertEquals(Intent.ACTION_DIAL, it.action)
                // The tel: URI keeps the number exactly as stored, spaces included.
                assertEquals("tel:+34 600 000 000", it.data.toString())
            }
        }
    }

    @Test
    fun aPartnerAppOpensItsLinkAndAnUnknownOneTellsWhy() {
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("Nutrition app").performClick()
            // Peeks rather than consumes, so the intent is still there for nextStarted below.
            compose.waitUntil(5_000) { nextStartedPeek(scenario) }
            nextStarted(scenario)!!.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("https://nutrition.example/login?t=1", it.data.toString())
            }
            compose.onNodeWithText("Old app").performClick()
            compose.waitUntil(5_000) {
                // Toasts are posted through the main looper, so idling it inside the wait lets the
                // toast appear.
                shadowOf(Looper.getMainLooper()).idle()
                ShadowToast.getLatestToast() != null
            }
            assertEquals("Nothing stored", ShadowToast.getTextOfLatestToast())
            // The earlier intent was already consumed, so null here means the Old app tap started
            // nothing.
            assertEquals(null, nextStarted(scenario))
        }
    }

    private fun nextStartedPeek(scenario: ActivityScenario<HomeActivity>): Boolean {
        var any = false
        // peekNextStartedActivity leaves the intent queued, unlike nextStarted.
        scenario.onActivity { any = shadowOf(it).peekNextStartedActivity() != null }
        return any
    }

    /** A member of two centres, Riverside and Harbour, with the my-centre tab's switch open on their list. */
    private fun withTheCentreSwitchOpen(check: (ActivityScenario<HomeActivity>) -> Unit) {
        val login = GlobalContext.get().get<LoginRepository>()
        val id = backend.addMember("two-centres", "pw", memberCenters = listOf(CentersData(1, "Riverside Gym"), CentersData(2, "Harbour Gym")))
        // Logs in as that account, picks the returned entry with the new id and saves it as the
        // account in use.
        runBlocking { login.saveAccount((login.login("two-centres", "pw") as Result.Success).data.first { it.idUser == id }) }
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("Switch account").performClick()
            // The tab itself shows only Riverside Gym, so Harbour Gym appearing means the centre
            // list has loaded.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Harbour Gym")).fetchSemanticsNodes().isNotEmpty() }
            check(scenario)
        }
    }

    /**
     * The log-in's centre choice (app/ads/ui CenterSelection): with no other account's token stored the switch
     * lists the member's centres from the stand-in; the one picked is stored and the tab loads it.
     */
    @Test
    fun withNoOtherAccountTheSwitchOffersTheMembersCentresAndKeepsTheOneChosen() {
        withTheCentreSwitchOpen { scenario ->
            compose.onNodeWithText("My centres").assertExists()
            compose.onNodeWithText("Harbour Gym").performClick()
            // Picking a centre alone stores nothing; Access confirms the choice.
            compose.onNodeWithText("Access").performClick()
            // The My centres heading disappearing shows that the switch has closed before the
            // preferences are read.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("My centres")).fetchSemanticsNodes().isEmpty() }
            GlobalContext.get().get<SelectedCenterPreferences>().let {
                // Both the centre's id, as a string, and its name are stored.
                assertEquals("2", it.getCenterId())
                assertEquals("Harbour Gym", it.getCenterName())
            }
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Harbour Gym")).fetchSemanticsNodes().isNotEmpty() }
            // Switching centre stays inside HomeActivity and starts no other activity.
            assertEquals(null, nextStarted(scenario))
        }
    }

    /** The choice's search keeps the member's centres whose name holds the text, in any case. */
    @Test
    fun theCentreSearchKeepsTheCentresWhoseNameHoldsTheText() {
        withTheCentreSwitchOpen {
            // The query's mixed case checks that the match ignores case.
            compose.onNode(hasSetTextAction()).performTextInput("hARB")
            // Before filtering, two nodes read Riverside Gym (title and list entry); waiting for
            // one means the list has filtered.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Riverside Gym")).fetchSemanticsNodes().size == 1 }
            // the tab's title still shows Riverside Gym; the list only Harbour Gym
            compose.onNodeWithText("Harbour Gym").assertExists()
        }
    }

    /** The centre's options hold the diet (CenterTabCustomizationType.DIET, a main card). */
    private fun withDietOption() {
        // A single centre section carrying the card title My diet, which the diet tests tap by
        // text.
        backend.setCustomApp(CustomAppDto(center = CenterCustomization("Centre", listOf(CenterSection(6, 1, true, 0, cardTitle = "My diet")))))
        // Accepting consent up front keeps the diet request from ending on the consent screen.
        backend.diet.acceptLopd(MEMBER)
    }

    @Test
    fun theDietOptionAsksForTodaysDietAndOpensIt() {
        withDietOption()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)
        backend.diet.addDiet(MEMBER, today, MenuDietDay(today, null, DietBackend.diet("Lunch" to 900), DietBackend.diet("Lunch" to 700)))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("My diet").performClick()
            compose.waitUntil(5_000) { nextStartedPeek(scenario) }
            nextStarted(scenario)!!.let {
                assertEquals(DietActivity::class.java.name, it.component?.className)
                // The getParcelable(String) overload is deprecated on newer APIs, hence the
                // suppression.
                @Suppress("DEPRECATION")
                assertEquals(0, it.extras!!.getParcelable<DietViewData>("dietDay")!!.dietPosition)
            }
            // the tab is back from the loader the request showed
            compose.onNodeWithText("Riverside Gym").assertExists()
        }
    }

    @Test
    fun withTheConsentNotGivenTheDietOptionOpensTheConsentScreen() {
        // the stand-in answers 6006 until the member accepts the diet's LOPD terms
        backend.setCustomApp(CustomAppDto(center = CenterCustomization("Centre", listOf(CenterSection(6, 1, true, 0, cardTitle = "My diet")))))
        // Without acceptLopd, the diet request ends on the consent answer.
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("My diet").performClick()
            compose.waitUntil(5_000) { nextStartedPeek(scenario) }
            // Robolectric records started intents but does not launch them, so the test builds
            // DietActivity from the captured intent to see where it opens.
            val diet = Robolectric.buildActivity(DietActivity::class.java, nextStarted(scenario)).setup()
            val host = diet.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
            assertEquals(R.id.dietLOPDFragment, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun withNoDietForTodayTheDietOptionSaysSo() {
        // no menu for today (the stand-in answers 6005) and the member may not create one
        withDietOption()
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openCenterTab(scenario)
            compose.onNodeWithText("My diet").performClick()
            compose.waitUntil(5_000) {
                // With no diet for today, the message appears inside the tab instead of opening a
                // screen.
                compose.onAllNodes(androidx.compose.ui.test.hasText("Your plan has no diet. Ask your centre to add one.")).fetchSemanticsNodes().isNotEmpty()
            }
            // No activity was started, and the centre's name below shows the tab stayed in place
            // after the loader.
            assertEquals(null, nextStarted(scenario))
            compose.onNodeWithText("Riverside Gym").assertExists()
        }
    }
}

/*
 * Robolectric and Compose tests for HomeActivity. Each test saves a login and the centre's shop
 * and chat switches to preferences, then launches the activity with ActivityScenario and waits
 * until the view model has built the tab list. The tests cover tab routes and their order,
 * clicking the bottom bar, opening a saved push once, and marking tabs when a general or chat push
 * arrives while the home is open. Koin is stopped and the koin-compose default reset after each
 * test so the next launch builds a fresh graph.
 */
package com.zalnerix.home

import testing.resetKoinComposeDefaults
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.LoginPreferences
import app.prefs.NotificationPushPreferences
import app.prefs.SettingsPreferences
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import home.navigation.HomeTabCommands
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testing.resetKoinComposeDefaults
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home screen a member reaches after log-in, its bottom bar and the tabs it opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {

    /**
     * An empty compose rule: it launches nothing, so ActivityScenario starts HomeActivity and the
     * rule is used only to find nodes and to wait.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application context, shared by preferences, broadcasts and the shadow checks.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // koin-compose keeps the first Koin as its composition default; the shop tab asks it for its view model
    @Before
    fun setUp() = resetKoinComposeDefaults()

    /**
     * Stops Koin and clears the compose default, so the next test neither clashes with the running
     * Koin nor reuses the old one.
     */
    @After
    fun tearDown() {
        stopKoin()
        resetKoinComposeDefaults()
    }

    /** The member as the login stores it, and the centre's switched-on services. */
    private fun signIn(shop: Boolean, chat: Boolean) {
        // the diary tab looks its view models up in this test's Koin
        resetKoinComposeDefaults()
        // A saved token, member id 7 and centre 1 stand for a member who has already logged in.
        LoginPreferences(context).apply {
            saveAccessToken("token-1")
            saveMemberId(7)
            saveCenter(1)
        }
        // The permissions are saved as JSON; the shop and chat flags decide which tabs the home
        // shows.
        SettingsPreferences(context).centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(isActiveShop = shop, isActiveChat = chat))
        )
    }

    /** Waits for the tabs, which the view model loads off the main thread. */
    private fun waitForTabs(scenario: ActivityScenario<HomeActivity>) {
        // Waits up to 5 seconds and throws if the list stays empty.
        compose.waitUntil(5_000) {
            var loaded = false
            // onActivity runs on the main thread, so the result is passed back through a local
            // variable.
            scenario.onActivity { loaded = it.getViewModel().uiStateFlow.value.data.isNotEmpty() }
            loaded
        }
        // Lets the composition settle after the tabs arrive.
        compose.waitForIdle()
    }

    /**
     * The route of each tab, in the order the view model lists them.
     */
    private fun routes(activity: HomeActivity) =
        activity.getViewModel().uiStateFlow.value.data.map { it.command.route }

    @Test
    fun bottomBarOpensTheTabClicked() {
        // Shop on and chat off, so a Shop item is on the bar.
        signIn(shop = true, chat = false)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            scenario.onActivity { activity ->
                assertEquals("tabDiary", activity.navController.currentDestination?.route)
            }
            // Finds the bar item by its label and clicks it.
            compose.onNodeWithText("Shop").performClick()
            // Lets the navigation and recomposition run before the route is read.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                assertEquals("tabMarketplace", activity.navController.currentDestination?.route)
            }
            // the shop item is the selected one now, and only it
            assertEquals(1, compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Selected, true))
                .fetchSemanticsNodes().size)
        }
    }

    @Test
    fun tabsFollowTheCentresServices() {
        // Both services off: only the diary, centre and profile tabs.
        signIn(shop = false, chat = false)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            scenario.onActivity { activity ->
                assertEquals(listOf("tabDiary", "tabCenter", "tabProfile"), routes(activity))
            }
        }
        // Saved again before the second launch, which reads the new flags.
        signIn(shop = true, chat = true)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            scenario.onActivity { activity ->
                // the shop goes before the profile, the chat last
                assertEquals(
                    listOf("tabDiary", "tabCenter", HomeTabCommands.tabMarketplace.route, "tabProfile", "tabChat"),
                    routes(activity)
                )
            }
        }
    }

    @Test
    fun aKeptPushOpensTheNotificationHistoryOnce() {
        // Both services off, so only the saved push is being tested.
        signIn(shop = false, chat = false)
        // A saved push with id 12 and its message, which the home should forward once it opens.
        NotificationPushPreferences(context).savePush(12, "4", "Your class starts soon")
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals("com.zalnerix.notifications.activity.NotificationHistoryActivity", started.component?.className)
                assertEquals(12, started.getIntExtra("idPush", -1))
                assertEquals("Your class starts soon", started.getStringExtra("message"))
                // No second intent: the push opens the history only once.
                assertEquals(null, shadowOf(activity).nextStartedActivity)
                // The saved push is cleared once it has been handled.
                assertEquals(false, NotificationPushPreferences(context).isPush())
            }
        }
    }

    @Test
    fun aPushWhileOnTheHomeMarksTheDiaryTab() {
        signIn(shop = false, chat = false)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            // The flag starts false, so any true value later comes from the broadcast.
            scenario.onActivity { assertEquals(false, it.getViewModel().uiStateFlow.value.hasNotification) }
            // as FirebaseControlMessagingService announces a general push
            context.sendBroadcast(Intent("com.Zaltalin.TgApp.THERE_IS_A_NOTIFICATION").putExtra("THERE_NOTIFICATIONS", true))
            // The receiver runs asynchronously, so the test waits up to 5 seconds for the flag.
            compose.waitUntil(5_000) {
                var marked = false
                scenario.onActivity { marked = it.getViewModel().uiStateFlow.value.hasNotification }
                marked
            }
        }
    }

    @Test
    fun aChatPushWhileOnTheHomeMarksTheChatTabAndAnnouncesItsConversation() {
        // Chat on, so the home has a chat tab to mark.
        signIn(shop = false, chat = true)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            waitForTabs(scenario)
            scenario.onActivity { assertEquals(false, it.getViewModel().uiStateFlow.value.hasChatMessage) }
            // a professional's message pushed (FirebaseControlMessagingService's NEW_MESSAGE broadcast)
            val push = android.os.Bundle().apply {
                // The fields of a chat message push, which the service reads when it handles the
                // intent.
                putString("type", "messageChat"); putString("gcm.n.e", "1"); putString("gcm.n.title", "coach")
                putString("gcm.n.body", "See you at 6"); putString("identitySender", "coach"); putString("identityOrigin", "CH-9")
            }
            // Creates the messaging service by hand and passes it the push as a receive intent, as
            // if the push had been delivered.
            org.robolectric.Robolectric.buildService(com.Zaltalin.TgApp.FirebaseControlMessagingService::class.java).create().get()
                .handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(push))
            // Waits up to 5 seconds for the chat flag.
            compose.waitUntil(5_000) {
                var marked = false
                scenario.onActivity { marked = it.getViewModel().uiStateFlow.value.hasChatMessage }
                marked
            }
            // Robolectric keeps every broadcast the application sent; only the new-message ones
            // are kept.
            val announced = shadowOf(context as android.app.Application).broadcastIntents
                .filter { it.action!!.endsWith("NOTIFY_HAS_NEW_MESSAGES") }
            // Exactly one announcement, carrying the push's identityOrigin value as its
            // conversation id.
            assertEquals(listOf("CH-9"), announced.map { it.getStringExtra("ID_NEW_MESSAGE") })
        }
    }
}

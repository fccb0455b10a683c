/*
 * Exercises TabDiaryViewModel from Koin against BackendStandIn. Tests turn on the member's wish
 * for polls, seed polls, permissions or a custom app on the backend, and then call
 * requestSearchPoll, requestSkipPoll or refreshState. They then use awaitChange to wait for
 * uiStateFlow to move off a known state. Results are checked as whole TabDiaryUiState values or as
 * the poll, isLoading, showFacialRecognition and customization fields.
 */
package app.diary.viewmodel

import app.gym.ConfigAction
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import android.os.Looper
import app.prefs.SettingsPreferences
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.HomeCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * The diary tab's state: the member's active polls come first, one at a time, and the home
 * sections once none is left; the facial recognition prompt comes once before them.
 */
@RunWith(RobolectricTestRunner::class)
class TabDiaryViewModelTest {

    /**
     * Each test instance starts its own backend; tearDown stops it and Koin.
     */
    private val backend = BackendStandIn().start()
    private val poll = PollDataItem(
        "p1", PollType.TODAY_CLASS.id,
        listOf(Question("q1", "How was the class?", listOf(Answer("a1", "Bad", 0, 1), Answer("a5", "Great", 0, 5))))
    )

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * A getter, so SettingsPreferences is looked up in Koin only after signInMember has run, not
     * while the test instance is built.
     */
    private val settingsPreferences get() = GlobalContext.get().get<SettingsPreferences>()

    /** The member's choice of the settings screen (NotificationNoticesSettings' checkWantPolls). */
    private fun wantPolls() =
        settingsPreferences.prefs.edit().putBoolean(settingsPreferences.memberPermissionWantPollsKey, true).apply()

    /** Runs the main looper until the state is no longer [before] (the searches run on IO). */
    private fun TabDiaryViewModel.awaitChange(before: TabDiaryUiState): TabDiaryUiState {
        // Returns the current state even if the deadline passes unchanged, so the caller's
        // assertions then fail on it.
        val end = System.currentTimeMillis() + 5_000
        while (uiStateFlow.value == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return uiStateFlow.value
    }

    /**
     * Resolved from Koin on each call; notShowMoreKeepsTheFacialRecognitionPromptAway calls it
     * twice, writing the setting through one result and searching through the other.
     */
    private fun viewModel() = GlobalContext.get().get<TabDiaryViewModel>()

    @Test
    fun theMembersActivePollIsShownAndSkippingItShowsTheHome() {
        wantPolls()
        backend.polls.addPoll(MEMBER, poll)
        val viewModel = viewModel()

        viewModel.requestSearchPoll()
        // Waits for the state to leave a fresh not-loading state; the shown poll comes with
        // isLoading still true.
        val shown = viewModel.awaitChange(TabDiaryUiState(isLoading = false))
        assertEquals("p1", shown.poll?.idPoll)
        assertTrue(shown.isLoading)

        // Skipping p1 leaves no poll, so the state falls through to the home sections with loading
        // off.
        viewModel.requestSkipPoll("p1")
        val home = viewModel.awaitChange(shown)
        assertNull(home.poll)
        assertFalse(home.isLoading)
        assertNotNull(home.customization)
    }

    @Test
    fun noPollIsSearchedWhenTheMemberDoesNotWantPolls() {
        backend.polls.addPoll(MEMBER, poll)
        val viewModel = viewModel()

        // No wantPolls here, so the request must leave every field at its default except
        // customization, which is compared with its own current value and checked non-null.
        viewModel.requestSearchPoll()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TabDiaryUiState(customization = viewModel.uiStateFlow.value.customization), viewModel.uiStateFlow.value)
        assertNotNull(viewModel.uiStateFlow.value.customization)
    }

    @Test
    fun theFacialRecognitionPromptComesOnceThenThePolls() {
        wantPolls()
        backend.polls.addPoll(MEMBER, poll)
        // The permission is stored as the JSON of CenterSettingAndPermissionDataSettings, the
        // shape this preference holds.
        settingsPreferences.centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(isActiveFacialRecognition = true))
        )
        val viewModel = viewModel()

        viewModel.requestSearchPoll()
        shadowOf(Looper.getMainLooper()).idle()
        // The first request stops at the prompt: loading, the prompt flag, and no poll yet.
        assertEquals(TabDiaryUiState(isLoading = true, showFacialRecognition = true), viewModel.uiStateFlow.value)

        // The second request skips the prompt and reaches p1, so the prompt is shown once.
        viewModel.requestSearchPoll()
        assertEquals("p1", viewModel.awaitChange(TabDiaryUiState(isLoading = true, showFacialRecognition = true)).poll?.idPoll)
    }

    @Test
    fun thePollAnsweredIsSentAndLeavesTheQueue() {
        wantPolls()
        backend.polls.addPoll(MEMBER, poll)
        val viewModel = viewModel()
        viewModel.requestSearchPoll()
        val shown = viewModel.awaitChange(TabDiaryUiState(isLoading = false))

        // Answers q1 with a5; the same object must reach the backend's answers for the member, and
        // the queue, which held only p1, is then empty.
        val answer = ParamsAnswerPoll("p1", listOf(QuestionAndAnswer("q1", "a5")))
        viewModel.requestSearchPoll(answer)
        val home = viewModel.awaitChange(shown)

        assertEquals(listOf(answer), backend.polls.answers[MEMBER])
        assertNull(home.poll)
        assertNotNull(home.customization)
    }

    @Test
    fun notShowMoreKeepsTheFacialRecognitionPromptAway() {
        settingsPreferences.centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(isActiveFacialRecognition = true))
        )
        // NOT_SHOW_MORE is passed by its ordinal.
        viewModel().updateSettings(ConfigAction.NOT_SHOW_MORE.ordinal)

        // Even with the permission on, the next search skips the prompt and goes on to the
        // customization.
        val next = viewModel()
        next.requestSearchPoll()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(next.uiStateFlow.value.showFacialRecognition)
        assertNotNull(next.uiStateFlow.value.customization)
    }

    /** Review (rv6i): a permission the centre turns on after login is read by the tab's refresh (fetched and stored). */
    @Test
    fun theRefreshStoresTheSettingsTheCentreChanged() {
        backend.members.getValue(MEMBER).let {
            it.settings = it.settings.copy(centerPermission = CenterPermissionDataSettings(isActiveFacialRecognition = true))
        }
        val viewModel = viewModel()

        // Waiting for the state to leave isLoading true covers the fetch, which does not finish
        // within the call.
        viewModel.refreshState()
        assertTrue(viewModel.awaitChange(TabDiaryUiState(isLoading = true)).showFacialRecognition)
    }

    /** The tab's refresh brings the centre's sections and keeps the push this device was told of. */
    @Test
    fun theRefreshFetchesTheCustomizationAndKeepsThePendingPush() {
        backend.setCustomApp(CustomAppDto(start = HomeCustomization("Home", listOf(Section(1, 1, true, name = "My diary")))))
        val settings = GlobalContext.get().get<SettingsRepository>()
        // The pending-push flag is set locally before the refresh; the refresh stores the fetched
        // settings over the device's, yet this flag must stay true.
        settings.saveSettings(settings.getSettings().apply { notifications.hasPushNotificationPending = true })
        val viewModel = viewModel()

        viewModel.refreshState()
        // single() also fails unless the custom app's sections are exactly the one added above.
        assertEquals("My diary", viewModel.awaitChange(TabDiaryUiState(isLoading = true)).customization?.sections?.single()?.name)
        assertTrue(settings.getSettings().notifications.hasPushNotificationPending)
    }
}

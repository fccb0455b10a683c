/*
 * Runs DiaryHomeViewModel against BackendStandIn, which is started when the test is constructed,
 * with a member signed in before each test. requestYourDiaryData is awaited inside runBlocking, so
 * uiStateFlow already holds the outcome when each assertion reads it. The tests cover filtering by
 * action, an empty day and a refused request.
 */
package diary.home

import androidx.test.core.app.ApplicationProvider
import app.prefs.LoginPreferences
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The member's day as the diary shows it, from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryHomeViewModelTest {

    /**
     * Started at construction, once per test instance, and stopped in tearDown.
     */
    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        // The returned id is not needed: entries are added under MEMBER.
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Only the id (used for two fields) and the action id vary; the other fields are fixed.
     */
    private fun entry(id: Int, action: DiaryActivityActions) =
        DiaryActivityDataItem(id, id, action.id, "Entry $id", null, "2026-12-14T10:00", 30, null, null, null, null)

    /**
     * Both constructor arguments are resolved from Koin by their declared types.
     */
    private fun viewModel() = DiaryHomeViewModel(GlobalContext.get().get(), GlobalContext.get().get())

    @Test
    fun filteringLeavesOutClassesAndWaitingQueuesOnly() = runBlocking {
        listOf(
            entry(1, DiaryActivityActions.ACTIVITY), entry(2, DiaryActivityActions.ACTIVITY_WAIT_QUEUE),
            entry(3, DiaryActivityActions.SERVICE), entry(4, DiaryActivityActions.INDUCTION_TASK)
        ).forEach { backend.diary.addDiaryActivity(MEMBER, it) }
        val diary = viewModel()
        // With filtering on, ACTIVITY and ACTIVITY_WAIT_QUEUE entries drop out and SERVICE and
        // INDUCTION_TASK remain, so ids 3 and 4 are left.
        diary.requestYourDiaryData(filterActivities = true)
        assertEquals(listOf(3, 4), diary.uiStateFlow.value.data!!.map { it.id })
        diary.requestYourDiaryData(filterActivities = false)
        assertEquals(listOf(1, 2, 3, 4), diary.uiStateFlow.value.data!!.map { it.id })
        assertFalse(diary.uiStateFlow.value.loading)
    }

    @Test
    fun anEmptyDayAndAFailedRequestShowNoEntries() = runBlocking {
        val diary = viewModel()
        diary.requestYourDiaryData(filterActivities = false)
        // A day with no entries gives an empty list, not null.
        assertEquals(0, diary.uiStateFlow.value.data!!.size)
        // the session ends: the backend refuses the request
        LoginPreferences(ApplicationProvider.getApplicationContext()).saveAccessToken("expired")
        diary.requestYourDiaryData(filterActivities = false)
        // A failed request leaves data null, which tells it apart from an empty day, and loading
        // still ends false.
        assertNull(diary.uiStateFlow.value.data)
        assertFalse(diary.uiStateFlow.value.loading)
    }
}

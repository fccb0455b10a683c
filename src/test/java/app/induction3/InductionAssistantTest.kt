package app.induction3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.settings.repository.CheckPropertyPermissionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import stubs.backend.InductionBackend
import testing.signInMember

/**
 * The induction assistant against the backend stand-in: the member's onboarding tasks and
 * their completion and a reload that fails, through the app's Koin graph.
 * The assistant's screens (BraveVanActivity, its fragments) are not in the build yet (README).
 */
@RunWith(RobolectricTestRunner::class)
class InductionAssistantTest {

    private lateinit var backend: BackendStandIn
    /**
     * Set by signInMember and used to attach the onboarding tasks to that member.
     */
    private var idMember = 0

    @Before
    fun signIn() {
        backend = BackendStandIn()
        idMember = signInMember(backend.start())
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun koin() = ApplicationProvider.getApplicationContext<Context>().let { GlobalContext.get() }

    private fun listViewModel() = koin().let {
        // The permission repository is built here from three Koin lookups and passed in; the other
        // two constructor arguments come from Koin directly.
        BraveVanListViewModel(it.get(), CheckPropertyPermissionRepository(it.get(), it.get(), it.get()), it.get())
    }

    /**
     * Returns the first non-null value, polling up to 200 rounds of looper idling and 20 ms
     * sleeps. After the last round it returns whatever value holds, which may be null.
     */
    private fun <T> LiveData<T>.await(): T? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value?.let { return it }
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun tasksShowWithTheShareDone() {
        // Only the first task is marked PERFORMED with a completion time. The other two keep the
        // defaults that addOnBoardingTask gives them.
        backend.induction.addOnBoardingTask(idMember, "Welcome tour", InductionBackend.PERFORMED, "2026-12-01T10:00:00Z")
        backend.induction.addOnBoardingTask(idMember, "Body scan")
        backend.induction.addOnBoardingTask(idMember, "First workout")
        val viewModel = listViewModel()

        viewModel.requestBraveVanActions()

        // Tasks keep the order they were added in.
        assertEquals(listOf("Welcome tour", "Body scan", "First workout"), viewModel.onBoardingTasks.await()!!.map { it.name })
        // one of three done: 33.3 % rounded up
        assertEquals(34, viewModel.completionPercent.await())
    }

    @Test
    fun aFailedLoadClearsTheList() {
        backend.induction.addOnBoardingTask(idMember, "Body scan")
        val viewModel = listViewModel()
        viewModel.requestBraveVanActions()
        assertEquals(listOf("Body scan"), viewModel.onBoardingTasks.await()!!.map { it.name })

        // the session ends: the reload fails and the list shown is cleared
        koin().get<app.prefs.LoginPreferences>().saveAccessToken("expired")
        viewModel.requestBraveVanActions()
        // Keeps idling the main looper so the failed reload is handled before the list is checked
        // for null.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (viewModel.onBoardingTasks.value == null) return@repeat
            Thread.sleep(20)
        }
        assertNull(viewModel.onBoardingTasks.value)
    }
}

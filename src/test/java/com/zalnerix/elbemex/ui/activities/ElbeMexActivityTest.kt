package com.zalnerix.elbemex.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.signInMember

/**
 * J07 (part): home's timetable action opens ElbeMexActivity on its graph; the timetable tabs wait
 * for P02, so the host stays on its blank start.
 */
@RunWith(RobolectricTestRunner::class)
class ElbeMexActivityTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun homeOpensTheTimetableHostWithTheAction() {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(
                    HomeAction.ElbeMexEvent(ElbeMexAction(5, "2026-12-14T09:00:00Z"))
                )
                started = shadowOf(home).nextStartedActivity
            }
        }
        assertEquals(ElbeMexActivity::class.java.name, started.component?.className)

        val activity = Robolectric.buildActivity(ElbeMexActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.mainElbeMexFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun withoutExtrasTheActivityFailsFast() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val error = assertThrows(IllegalStateException::class.java) {
            Robolectric.buildActivity(ElbeMexActivity::class.java, Intent(app, ElbeMexActivity::class.java)).setup()
        }
        assertEquals(true, error.message?.contains("null extras"))
    }
}

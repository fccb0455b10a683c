package com.zalnerix.bravevan.ui.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.braveVan.BraveVanConfigData
import com.zalnerix.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * J09 (part): home's induction action opens BraveVanActivity with its config; the task list waits
 * (README), so the assistant stays on its blank start. Without its config the activity reports and
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
class BraveVanActivityTest {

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
    fun homeOpensTheAssistantWithItsConfig() {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.BraveVanEvent)
                started = shadowOf(home).nextStartedActivity
            }
        }
        assertEquals(BraveVanActivity::class.java.name, started.component?.className)
        assertEquals(BraveVanConfigData(), started.getParcelableExtra<BraveVanConfigData>("inductionConfigData"))

        val activity = Robolectric.buildActivity(BraveVanActivity::class.java, started).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.brave_van_blank_fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun withoutItsConfigTheAssistantReportsAndCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val before = crashlytics.recorded.size
        val activity = Robolectric.buildActivity(
            BraveVanActivity::class.java, Intent(app, BraveVanActivity::class.java)
        ).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(before + 1, crashlytics.recorded.size)
        assertEquals("true", crashlytics.customKeys["intent_extras_is_null"])
    }
}

package com.zalnerix.questionnaires.ui.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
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
 * J10 (part): home's questionnaires action opens QuestionnairesActivity, which stays open until
 * the member is signed off.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnairesActivityTest {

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
    fun homeOpensTheQuestionnairesWhichCloseOnSignOff() {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.QuestionnairesEvent)
                started = shadowOf(home).nextStartedActivity
            }
        }
        assertEquals(QuestionnairesActivity::class.java.name, started.component?.className)

        val controller = Robolectric.buildActivity(QuestionnairesActivity::class.java, started).setup()
        val activity = controller.get()
        activity.sendBroadcast(Intent("com.Zaltalin.TgApp.OTHER"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}

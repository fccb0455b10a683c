package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import com.zalnerix.home.HomeActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Waits until a node shows [text]. */
internal fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * The workout [workoutId] opened as the home screen opens it (SeeWorkoutActivity, once [shown] is on screen);
 * [openMenu] picks an entry of its menus; the intent SeeWorkout then starts for a result is returned.
 */
internal fun ComposeTestRule.startedFromSeeWorkout(workoutId: String, shown: String, openMenu: () -> Unit): Intent {
    var started: Intent? = null
    ActivityScenario.launch(HomeActivity::class.java).use { home ->
        shadowOf(Looper.getMainLooper()).idle()
        home.onActivity {
            NavigationActionHandler(it, GlobalContext.get().get<TabDiaryViewModel>())(HomeAction.SearchQueryEvent(workoutId))
            started = shadowOf(it).nextStartedActivity
        }
    }
    val workout = ActivityScenario.launch<SeeWorkoutActivity>(started!!)
    waitForText(shown)
    openMenu()
    var next: Intent? = null
    workout.onActivity { next = shadowOf(it).nextStartedActivityForResult.intent }
    return next!!
}

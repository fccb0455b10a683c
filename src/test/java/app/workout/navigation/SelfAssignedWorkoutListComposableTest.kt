/*
 * Builds a NavHost with that one destination and hands it the view model from the application's
 * Koin, plus a filter callback that only sets a flag. The screen is then driven through the
 * compose rule. Effects are checked outside the UI: the favourite in BackendStandIn's templates,
 * the intent Robolectric records instead of launching it, and the nav state of a RoutineActivity
 * built from that intent.
 */
package app.workout.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.composable
import app.workout.coroutines.SelfAssignedViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.workout.activities.RoutineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The self-assigned list: its destination (ExerciseNavHost's start, SelfAssignedWorkoutListComposable) shows
 * the templates and the routines the stand-in holds; the heart marks a template favourite in the stand-in, and a
 * routine opens RoutineActivity on that routine's sessions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfAssignedWorkoutListComposableTest {

    /**
     * This is not a rule on its own: the RuleChain below wraps it in RegisterComponentActivity, so
     * that rule's setup runs before this one launches ComponentActivity.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        resetKoinComposeDefaults()
        backend.workouts.addTemplate("t1", WorkoutDataDto("Full body"))
        backend.training.addRoutine(backend.training.addObjective(1, "Strength"), "Five by five", RoutineSession(7, "Strength", null, null, emptyList()))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun aTemplateIsMarkedFavouriteAndARoutineOpensItsSessions() {
        // This is the same instance the screen receives, taken from Koin before composition.
        val viewModel = GlobalContext.get().get<SelfAssignedViewModel>()
        var filterOpened = false
        compose.setContent {
            val navController = rememberNavController()
            // The start destination is the list's own route pattern, so the list is the first
            // screen shown.
            NavHost(navController, startDestination = WorkoutRoutes.selfAssignedWorkoutListRoute.routePattern) {
                composable(WorkoutRoutes.selfAssignedWorkoutListRoute) { entry ->
                    SelfAssignedWorkoutListComposable(entry, {}, { filterOpened = true }, viewModel, LocalContext.current, navController as NavHostController)
                }
            }
        }
        // The routine's name shows only once the routines have loaded; the wait lasts ten seconds
        // at most.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Five by five").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Full body").assertExists()
        compose.onNodeWithText("Strength").assertExists()

        // t1 is the only template, so index 0 is taken as its heart.
        compose.onAllNodesWithContentDescription("Favourite")[0].performClick()
        // Waits on BackendStandIn's copy of the template, not on the screen, so the mark must have
        // reached the backend.
        compose.waitUntil(10_000) { backend.workouts.templates()["t1"]!!.isFavorite }

        compose.onNodeWithText("Filter").performClick()
        // Filter calls the second lambda passed to the composable.
        assertTrue(filterOpened)

        compose.onNodeWithText("Five by five").performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // takes the intent off that record.
        val started: Intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(RoutineActivity::class.java.name, started.component?.className)
        // 7 is the RoutineSession id added in setUp; 0 is the default getIntExtra returns when the
        // extra is absent.
        assertEquals(7, started.getIntExtra("ROUTINE_KEY", 0))

        // setup() takes the activity through create, start and resume, so its nav host fragment is
        // attached and has a current destination.
        val routine = Robolectric.buildActivity(RoutineActivity::class.java, started).setup().get()
        val host = routine.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.self_training_list_sessions, host.navController.currentDestination?.id)
        // The routine id reaches the sessions destination as its idWorkoutHeader argument.
        assertEquals(7, host.navController.currentBackStackEntry?.arguments?.getInt("idWorkoutHeader"))
    }
}

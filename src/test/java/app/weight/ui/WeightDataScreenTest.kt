/*
 * Exercises the weight history list and the classic weighing detail in one composition. The screen
 * switches between them through a mutable state that the history's navigation callback sets.
 * Weighings are entered first through the real manual-entry activity and saved to the backend. The
 * tests then inspect the stored entries through backend.profile.manualWeighings. Each test starts
 * the backend, signs the member in and resets Koin's Compose defaults. The rule order registers
 * the ComponentActivity before the compose rule launches it.
 */
package app.weight.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.healthtest.toWeightData
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * A weighing's classic detail: a weighing tapped in the history opens its detail (measures, health status,
 * muscle and fat bars), as WeightNavHost joins the two; a weighing entered by hand can be deleted there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeightDataScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Counts back presses from the detail screen; the delete test expects at least one after a
     * confirmed delete.
     */
    private var backPressed = 0

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Idles the main looper and checks done up to 60 times with 50 ms sleeps, about 3 s in all. On
     * timeout it returns without failing, so callers that need the result assert it afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun enterWeighing(weight: String, fat: String) {
        // Built with an explicit intent and taken through setup, so its layout is inflated and its
        // fields exist before they are filled.
        val activity = Robolectric.buildActivity(
            ManualRegisterWeightActivity::class.java, Intent(context, ManualRegisterWeightActivity::class.java)
        ).setup().get()
        activity.findViewById<EditText>(R.id.et_health_weight_information)!!.setText(weight)
        // Height is fixed at 180 for every weighing; only weight and fat vary between tests.
        activity.findViewById<EditText>(R.id.et_height_internacional_information)!!.setText("180")
        activity.findViewById<EditText>(R.id.et_health_percentage_grease_information)!!.setText(fat)
        activity.findViewById<Button>(R.id.btn_save)!!.performClick()
        // Saving is asynchronous, so the entry is awaited at the backend before the history is
        // opened.
        waitFor { backend.profile.manualWeighings[MEMBER]?.isNotEmpty() == true }
    }

    /** The history list, and the classic detail of the weighing tapped in it. */
    private fun openDetailOf(text: String) {
        // The view model is resolved from the running Koin container, so it reads the weighings of
        // the member signed in during setUp.
        val viewModel = GlobalContext.get().get<WeigingHistoryViewModel>()
        // Null shows the history; a weighing paired with its canDelete flag shows the detail.
        val opened = mutableStateOf<Pair<WeightUnitData, Boolean>?>(null)
        compose.setContent {
            val detail = opened.value
            // Reading opened.value inside the composition recomposes it when the history's
            // callback sets a weighing, swapping the list for the detail.
            if (detail == null) {
                WeightHistoryMainScreen(
                    weigingHistoryViewModel = viewModel,
                    onClickSettings = {},
                    onBackPressed = {},
                    onNavToClassicWeightDetail = { weighing, canDelete -> opened.value = weighing to canDelete },
                    onNavToWeightProDetail = {}
                )
            } else {
                WeightDataScreen(
                    weightData = detail.first.toWeightData(),
                    title = detail.first.id,
                    showDeleteButton = detail.second,
                    onClickSettings = {},
                    onBackPressed = { backPressed++ }
                )
            }
        }
        // The history loads asynchronously, so each round idles the looper until a node with the
        // given text appears.
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(text).performClick()
        // The detail counts as shown once its good-job text appears, so callers can start
        // asserting on it.
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText(context.getString(R.string.txt_weight_good_job)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun tappedWeighingShowsItsMeasuresAndStatus() {
        enterWeighing("72.5", "20")
        // Weight 72.5 shows in the history as "72.5 kg", which is the row tapped.
        openDetailOf("72.5 kg")

        // the weight on top, and again as the first measure
        assertEquals(2, compose.onAllNodesWithText("72.5 kg").fetchSemanticsNodes().size)
        // the data tab: one row per measure, the body fat entered among them
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("20 %"))
        // The fat entered as 20 is drawn as "20 %", and it is scrolled into view first so its row
        // and label exist in the tree.
        compose.onNodeWithText(context.getString(R.string.txt_weight_type_body_fat)).assertExists()
        // Scrolling back to the top brings the tab labels into view before switching to the
        // physical-state tab.
        compose.onNode(hasScrollAction()).performScrollToIndex(0)
        compose.onNodeWithText(context.getString(R.string.txt_physical_state)).performClick()
        compose.waitForIdle()
        // the status tab: one card per body metric, the last the water
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(context.getString(R.string.txt_percentage_of_water_label)))
        compose.onNodeWithText(context.getString(R.string.txt_percentage_of_water_label)).assertExists()
    }

    @Test
    fun deleteAsksFirstThenRemovesTheWeighingAndGoesBack() {
        enterWeighing("80", "20")
        openDetailOf("80 kg")

        // The first delete is answered No, so the weighing must still be stored afterwards.
        compose.onNodeWithText(context.getString(R.string.btn_txt_delete)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_no)).performClick()
        compose.waitForIdle()
        assertEquals(1, backend.profile.manualWeighings[MEMBER]!!.size)

        // The second delete is confirmed; removal reaches the backend asynchronously, hence the
        // wait.
        compose.onNodeWithText(context.getString(R.string.btn_txt_delete)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_yes)).performClick()
        waitFor { backend.profile.manualWeighings[MEMBER]!!.isEmpty() }

        assertTrue(backend.profile.manualWeighings[MEMBER]!!.isEmpty())
        // A confirmed delete leaves the detail through onBackPressed, which increments the
        // counter.
        assertTrue(backPressed > 0)
    }
}

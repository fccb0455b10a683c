package app.weight.ui

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.viewmodels.WeigingHistoryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testing.signInMember

/** The weighing history screen: the weighings the member entered, listed by the history screen; a row's options delete one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeightHistoryMainScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn()
    /**
     * A getter, so the application context is looked up at each use rather than stored when the
     * instance is built.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Filled by onNavToClassicWeightDetail in show(). Each pair is the weighing opened and the
     * flag the screen passed to say whether its detail may delete it.
     */
    private val classicDetails = mutableListOf<Pair<WeightUnitData, Boolean>>()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Stopping Koin ends the global context the view models came from, so the next test does
        // not reuse them.
        stopKoin()
    }

    /**
     * Polls up to 60 times, idling the main looper before each check and sleeping 50 ms after a
     * miss. It gives up after roughly 3 seconds without failing, so the caller's own assertions
     * report a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            // Runs the main-thread tasks queued so far, so posted results reach whatever done()
            // reads.
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Enters a weighing on the manual weighing screen, as the member does. */
    private fun enterWeighing(weight: String) {
        // setup() takes ManualRegisterWeightActivity through its lifecycle, so its views exist
        // before they are filled in.
        val activity = Robolectric.buildActivity(
            ManualRegisterWeightActivity::class.java, Intent(context, ManualRegisterWeightActivity::class.java)
        ).setup().get()
        activity.findViewById<EditText>(R.id.et_health_weight_information)!!.setText(weight)
        // The weight is typed as given, for example "72.5"; the height is always 180.
        activity.findViewById<EditText>(R.id.et_height_internacional_information)!!.setText("180")
        activity.findViewById<Button>(R.id.btn_save)!!.performClick()
        waitFor { backend.profile.manualWeighings[MEMBER]?.isNotEmpty() == true }
    }

    /**
     * Renders the history screen with the view model from Koin and waits up to 5 s for it to
     * settle. The view model is returned so tests can read its state afterwards.
     */
    private fun show(): WeigingHistoryViewModel {
        val viewModel = GlobalContext.get().get<WeigingHistoryViewModel>()
        compose.setContent {
            WeightHistoryMainScreen(
                weigingHistoryViewModel = viewModel,
                onClickSettings = {},
                onBackPressed = {},
                onNavToClassicWeightDetail = { weighing, canDelete -> classicDetails += weighing to canDelete },
                onNavToWeightProDetail = {}
            )
        }
        // && binds tighter than ||, so this reads: the history list is present, or (there are no
        // weight units and loading has ended). The second branch is the one an empty history
        // relies on.
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            viewModel.weightHistoryUiState.value.weigingHistoryList != null || viewModel.weightUnitList.isEmpty() &&
                !viewModel.stateEventUiState.value.loading
        }
        // Lets recomposition finish, so the nodes the tests look up are on screen.
        compose.waitForIdle()
        return viewModel
    }

    @Test
    fun weighingEnteredShowsInTheHistoryAndOpensItsDetail() {
        enterWeighing("72.5")
        show()

        // The row shows the weight with its unit. Clicking it calls onNavToClassicWeightDetail,
        // which appends one pair to classicDetails.
        compose.onNodeWithText("72.5 kg").assertExists().performClick()
        compose.waitForIdle()

        // single() throws on zero or several navigations, so exactly one click must have
        // navigated.
        val (weighing, canDelete) = classicDetails.single()
        // A delta of 0.0 requires the weight to come back exactly as 72.5.
        assertEquals(72.5, weighing.weight, 0.0)
        // entered by hand (type 5): the detail may delete it
        assertTrue(canDelete)
    }

    @Test
    fun rowOptionsDeleteTheWeighing() {
        enterWeighing("80")
        val viewModel = show()

        // The first row's delete icon opens its options. Then come the delete option and the
        // confirmation's yes, with waitForIdle in between so each dialog is composed before its
        // button is looked up.
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_delete)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_yes)).performClick()
        // The !! is safe because enterWeighing already created MEMBER's list; this waits until the
        // confirmed delete has emptied it.
        waitFor { backend.profile.manualWeighings[MEMBER]!!.isEmpty() }

        assertTrue(backend.profile.manualWeighings[MEMBER]!!.isEmpty())
        // the history read again is empty, and its chart goes with it
        waitFor { viewModel.weightHistoryUiState.value.weigingHistoryList == null }
        assertNull(viewModel.weightHistoryUiState.value.chartData)
    }

    @Test
    fun deleteTheServerRefusesShowsTheErrorUntilAccepted() {
        enterWeighing("80")
        show()
        // the weighing is already gone on the server when the member deletes it here
        backend.profile.manualWeighings[MEMBER]!!.clear()

        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_delete)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.btn_txt_yes)).performClick()
        val error = context.getString(R.string.txt_generic_error_message)
        // Waits up to 5 s for the generic error text. onAllNodesWithText returns an empty list
        // instead of failing while the text is not yet shown.
        compose.waitUntil(5_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty()
        }

        // Accepting the dialog must dismiss the error, so no node with its text remains.
        compose.onNodeWithText(context.getString(R.string.btn_txt_accept)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(error).assertDoesNotExist()
    }

    @Test
    fun noWeighingsShowsNoData() {
        // No weighing is entered, so show() ends through the second branch of its wait.
        show()
        compose.onNodeWithText(context.getString(R.string.txt_not_data_test)).assertExists()
    }
}

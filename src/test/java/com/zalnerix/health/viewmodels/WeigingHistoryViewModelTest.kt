package com.zalnerix.health.viewmodels

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signIn
import java.util.concurrent.CopyOnWriteArrayList

/** Weighing history: a weighing entered by hand comes back in the member's weighing history, one list per measure. */
@RunWith(RobolectricTestRunner::class)
class WeigingHistoryViewModelTest {

    private lateinit var backend: BackendStandIn
    private lateinit var username: String
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        username = signIn(backend, context)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears Koin's global context so the next test's sign-in does not meet this test's
        // definitions.
        stopKoin()
    }

    /**
     * Runs the main looper and checks the condition up to 60 times, 50 ms apart, which is about 3
     * seconds. On timeout it returns quietly after one last idle, so a miss shows up as a failure
     * in the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(60) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Enters a weighing on the manual weighing screen, as the member does. */
    private fun enterWeighing(weight: String, fat: String) {
        // Counts the weighings already stored, with a missing list counted as 0. The wait below
        // can then tell a newly saved one from earlier ones.
        val before = backend.profile.manualWeighings[username]?.size ?: 0
        val activity = Robolectric.buildActivity(
            ManualRegisterWeightActivity::class.java, Intent(context, ManualRegisterWeightActivity::class.java)
        ).setup().get()
        activity.findViewById<EditText>(R.id.et_health_weight_information)!!.setText(weight)
        // Every entered weighing uses the same height, so only weight and fat vary between calls.
        activity.findViewById<EditText>(R.id.et_height_internacional_information)!!.setText("180")
        activity.findViewById<EditText>(R.id.et_health_percentage_grease_information)!!.setText(fat)
        activity.findViewById<Button>(R.id.btn_save)!!.performClick()
        waitFor { (backend.profile.manualWeighings[username]?.size ?: 0) > before }
    }

    /**
     * Resolved from Koin on each call, so it only works between sign-in and stopKoin.
     */
    private fun historyViewModel(): WeigingHistoryViewModel = GlobalContext.get().get()

    @Test
    fun weighingEnteredShowsInTheHistoryForEachMeasure() {
        // Fat is typed with a comma, "18,5". The body fat assertion below expects "18.5%", so the
        // comma must be taken as the decimal separator.
        enterWeighing("72.5", "18,5")
        val viewModel = historyViewModel()

        viewModel.loadWeightHistory(typeTimeStamp = WeightDataDetailsType.WEIGHT.ordinal)
        waitFor { viewModel.weightHistoryUiState.value.weigingHistoryList != null }
        val weights = viewModel.weightHistoryUiState.value.weigingHistoryList!!
        assertEquals(listOf("72.5 kg"), weights.map { it.valueText })
        // A single weighing gives one chart entry in the chart's only data set.
        assertEquals(1, viewModel.weightHistoryUiState.value.chartData!!.dataSets.single().entries.size)

        viewModel.changeType(WeightDataDetailsType.BODY_FAT.ordinal)
        // Waits until the list is a different one from the weight list. Waiting for non-null would
        // not work, because the list is already set.
        waitFor { viewModel.weightHistoryUiState.value.weigingHistoryList != weights }
        assertEquals(listOf("18.5%"), viewModel.weightHistoryUiState.value.weigingHistoryList!!.map { it.valueText })
    }

    @Test
    fun chartShowsTheFourMostRecentWeighingsInDateOrder() {
        // Creates the user's store if it is missing, so the seeded weighings land where the
        // history is read from.
        val stored = backend.profile.manualWeighings.getOrPut(username) { CopyOnWriteArrayList() }
        // Five weighings a month apart, 70 to 74 kg, with ids 1 to 5. The date goes under the
        // "birthdate" property.
        listOf("2024-01-10" to 70.0, "2024-02-10" to 71.0, "2024-03-10" to 72.0, "2024-04-10" to 73.0, "2024-05-10" to 74.0)
            .forEachIndexed { i, (day, kg) ->
                stored.add(JsonObject().apply { addProperty("id", "${i + 1}"); addProperty("birthdate", day); addProperty("weight", kg) })
            }
        val viewModel = historyViewModel()

        viewModel.loadWeightHistory(typeTimeStamp = WeightDataDetailsType.WEIGHT.ordinal)
        waitFor { viewModel.weightHistoryUiState.value.chartData != null }

        val chart = viewModel.weightHistoryUiState.value.chartData!!
        // Only the four most recent weighings are charted, oldest first. The 70 kg weighing drops
        // out, leaving 71, 72, 73 and 74.
        assertEquals(listOf(71f, 72f, 73f, 74f), chart.dataSets.single().entries.map { it.y })
    }
}

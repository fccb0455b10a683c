package app.healthtest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.prefs.LoginPreferences
import app.repository.LoginRepository
import app.result.Result
import com.zalnerix.common.entities.api.healthtest.BloodPressureLegend
import com.zalnerix.common.entities.api.healthtest.BloodPressureTest
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestItem
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.healthtest.TestLegend
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import app.repository.SettingsRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * The health tests: each test's history as the view models App's Koin modules build show it,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class HealthTestViewModelsTest {

    private val backend = BackendStandIn()
    private val member = "member@gym.example"
    /**
     * The application context is used both to get system services and to pass to the requests that
     * take a Context.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        backend.start()
        // The member belongs to the one centre that addCenter creates with id 1. signIn later logs
        // in with the same address and password.
        backend.addMember(member, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
        // The capability is set on the active network, so any connectivity check the app makes
        // there finds internet access instead of the shadow's default.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
    }

    @After
    fun tearDown() {
        // stopKoin clears the global context that GlobalContext.get() reads, so the next test
        // resolves its dependencies from a new graph.
        backend.stop()
        stopKoin()
    }

    /** Signed in the way the login screen leaves the member. */
    private fun signIn() = runBlocking {
        val login = GlobalContext.get().get<LoginRepository>()
        login.saveAccount((login.login(member, "member-password") as Result.Success).data.first())
    }

    /**
     * Polls up to 200 rounds, about 4 s with the 20 ms sleeps. Each round idles the main looper so
     * that values posted to it are delivered, then returns read() as soon as set() holds. After
     * the last round it still returns read(), so a caller's !! fails with a NullPointerException
     * when nothing arrived.
     */
    private fun <T> awaitValue(set: () -> Boolean, read: () -> T?): T? {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (set()) return read()
            Thread.sleep(20)
        }
        return read()
    }

    /** The VO2 chart: the last four results sent, in date order, one point each, dated labels. */
    @Test
    fun vo2HistoryAndChart() {
        signIn()
        // Five results are sent out of date order. The chart keeps the last four sent and sorts
        // them by date, so only the first one sent (41.0) drops out, while vO2TestData still holds
        // all five.
        listOf("2024-03-01" to 41.0, "2024-01-10" to 38.5, "2024-05-20" to 44.0, "2024-02-15" to 40.0, "2024-04-02" to 42.5)
            .forEach { (date, vo2) -> backend.healthTests.addTest(member, "vo2", V02TestItem(date, vo2)) }
        val viewModel = GlobalContext.get().get<VO2TestViewModel>()

        viewModel.requestV02Data(context)
        // The result is read only once vo2Result is initialised, so an early unset state is not
        // taken as the answer.
        val result = awaitValue({ viewModel.vo2Result.isInitialized }) { viewModel.vo2Result.value }!!

        assertEquals(5, result.vO2TestData.size)
        val chart = result.lineChartData
        assertEquals(listOf("10/01/2024", "15/02/2024", "02/04/2024", "20/05/2024"), chart.labels)
        assertEquals(listOf(38.5f, 40f, 42.5f, 44f), chart.dataSets.single().entries.map { it.y })
        // x is the point's index in the sorted chart, not a date value: 0 to 3 for four points.
        assertEquals(listOf(0f, 1f, 2f, 3f), chart.dataSets.single().entries.map { it.x })
    }

    /**
     * Blood pressure: the summary is the latest reading, the table the legend's categories, the
     * chart the last four readings sent, in date order, one line each for systolic, diastolic and pulse.
     */
    @Test
    fun bloodPressureSummaryTableAndChart() {
        signIn()
        // The legend's categories become the table rows, each key followed by its two ranges. The
        // LinkedHashMap keeps insertion order, so Optimal comes before High.
        backend.healthTests.setLegend(
            "blood-pressure",
            BloodPressureLegend(linkedMapOf("Optimal" to listOf("<120", "<80"), "High" to listOf("140-159", "90-99")))
        )
        // Only the first reading sent (128/84/70) is left out of the chart. The last one sent is
        // also the latest by date, and its values are what the summary fields must hold.
        listOf(
            BloodPressureTest("2024-04-01", 128f, 84f, 70f),
            BloodPressureTest("2024-01-01", 135f, 88f, 75f),
            BloodPressureTest("2024-02-01", 131f, 86f, 72f),
            BloodPressureTest("2024-03-01", 125f, 82f, 68f),
            BloodPressureTest("2024-05-01", 119f, 79f, 64f)
        ).forEach { backend.healthTests.addTest(member, "blood-pressure", it) }
        val viewModel = GlobalContext.get().get<BloodPressureTestViewModel>()

        // MainScope dispatches on the main looper, which awaitValue idles. The request coroutine
        // therefore only makes progress while the test is polling.
        MainScope().launch { BloodPressureTestDataRequest(context, viewModel).requestBloodPressureTestData(this) }
        val result = awaitValue({ viewModel.bloodPressureResult.isInitialized }) { viewModel.bloodPressureResult.value }!!

        with(result.info) {
            // Despite the "average" names, each field equals the latest reading: 119, 79 and 64.
            assertEquals(listOf(119f, 79f, 64f), listOf(averageSystoticPressure, averageDiastoticPressure, averagePulsePressure))
            assertEquals(listOf("Categories", "Systolic pressure", "Diastolic pressure"), tableData.headers)
            assertEquals(listOf(listOf("Optimal", "<120", "<80"), listOf("High", "140-159", "90-99")), tableData.columns.map { it.values })
            // values keeps all five readings, not only the four charted.
            assertEquals(5, values.size)
        }
        val chart = result.lineChartData
        assertEquals(listOf("01/01/2024", "01/02/2024", "01/03/2024", "01/05/2024"), chart.labels)
        // Three data sets in a fixed order (systolic, diastolic, pulse), each over the same four
        // readings.
        assertEquals(
            listOf(listOf(135f, 131f, 125f, 119f), listOf(88f, 86f, 82f, 79f), listOf(75f, 72f, 68f, 64f)),
            chart.dataSets.map { set -> set.entries.map { it.y } }
        )
    }

    /** Flexibility: the reach charted in centimetres, or in inches (one decimal) for an imperial member. */
    @Test
    fun flexibilityChartFollowsTheMembersUnit() {
        signIn()
        backend.healthTests.setLegend("flexibility", TestLegend(emptyList(), emptyMap()))
        // Sent newest first; the chart puts them in date order, 25.4 then 30.
        backend.healthTests.addTest(member, "flexibility", FlexibilityTestItem("2024-02-01", 30.0))
        backend.healthTests.addTest(member, "flexibility", FlexibilityTestItem("2024-01-01", 25.4))

        val metric = GlobalContext.get().get<FlexibilityTestViewModel>()
        metric.requestFlexibilityData(context)
        val cm = awaitValue({ metric.flexibilityResult.isInitialized }) { metric.flexibilityResult.value }!!
        assertEquals(listOf(25.4f, 30f), cm.testResults.dataSets.single().entries.map { it.y })

        // Saving "in" as the length unit makes the member imperial. The next request charts inches
        // at one decimal: 25.4 / 2.54 = 10.0 and 30 / 2.54 = 11.81, shown as 11.8.
        GlobalContext.get().get<SettingsRepository>().saveSettings(SettingsData(centimetersText = "in"))
        val imperial = GlobalContext.get().get<FlexibilityTestViewModel>()
        imperial.requestFlexibilityData(context)
        val inches = awaitValue({ imperial.flexibilityResult.isInitialized }) { imperial.flexibilityResult.value }!!
        assertEquals(listOf(10f, 11.8f), inches.testResults.dataSets.single().entries.map { it.y })
    }

    /** Measurements: grouped by type, the first type shown with its chart (last four, date order). */
    @Test
    fun measurementsByTypeFirstTypeCharted() {
        signIn()
        // Measurements are keyed by a type number. Type 7 is sent first and the keys keep that
        // order, so 7 is the type shown.
        backend.healthTests.addMeasurement(member, 7, MeasurementsDataItem("2024-03-01", 82.0))
        backend.healthTests.addMeasurement(member, 7, MeasurementsDataItem("2024-01-01", 85.5))
        backend.healthTests.addMeasurement(member, 3, MeasurementsDataItem("2024-01-01", 101.0))
        val viewModel = GlobalContext.get().get<MeasurementsViewModel>()

        MainScope().launch { with(RequestMeasurementsData(viewModel, context)) { this@launch() } }
        val state = awaitValue({ viewModel.uiState.isInitialized }) { viewModel.uiState.value }!!

        assertEquals(7, state.type)
        assertEquals(listOf(7, 3), state.keys)
        // data keeps the shown type's items in the order sent, while the chart reorders them by
        // date: 85.5 then 82.
        assertEquals(listOf(82.0, 85.5), state.data.map { it.perimeter })
        assertEquals(listOf("01/01/2024", "01/03/2024"), state.lineData.labels)
        assertEquals(listOf(85.5f, 82f), state.lineData.dataSets.single().entries.map { it.y })
        assertEquals("cm", state.lineData.dataSets.single().unit)
    }

    /**
     * Cooper: the first four tests as the service lists them, charted in date order; metres as run,
     * or miles (two decimals) for an imperial member, the line labelled with the member's distance unit.
     */
    @Test
    fun cooperChartFollowsTheMembersUnit() {
        signIn()
        backend.healthTests.setLegend("cooper", TestLegend(emptyList(), emptyMap()))
        // Five runs are sent out of date order. The chart takes the first four as the service
        // lists them and then sorts them by date, so the 2800 m run is left off although it is the
        // newest.
        listOf("2024-03-01" to 2600.0, "2024-01-01" to 2400.0, "2024-02-01" to 2500.0, "2024-04-01" to 2700.0, "2024-05-01" to 2800.0)
            .forEach { (date, meters) -> backend.healthTests.addTest(member, "cooper", CooperTestItem(date, meters)) }

        val metric = GlobalContext.get().get<CooperTestViewModel>()
        MainScope().launch { CooperTestRequestTask(metric, context).run(this) }
        val meters = awaitValue({ metric.resultEvent.isInitialized }) { metric.resultEvent.value }!!
        assertEquals(5, meters.cooperTestData.tests.size)
        assertEquals(listOf("01/01/2024", "01/02/2024", "01/03/2024", "01/04/2024"), meters.lineData.labels)
        assertEquals(listOf(2400f, 2500f, 2600f, 2700f), meters.lineData.dataSets.single().entries.map { it.y })
        assertEquals("m", meters.lineData.dataSets.single().unit)

        // Both units switch: "in" for length and "mi" for distance. The expected values match
        // metres divided by 1609.344 and rounded to two decimals: 2400 → 1.49, 2500 → 1.55, 2600 →
        // 1.62, 2700 → 1.68.
        GlobalContext.get().get<SettingsRepository>().saveSettings(SettingsData(centimetersText = "in", metersTextAlternative = "mi"))
        val imperial = GlobalContext.get().get<CooperTestViewModel>()
        MainScope().launch { CooperTestRequestTask(imperial, context).run(this) }
        val miles = awaitValue({ imperial.resultEvent.isInitialized }) { imperial.resultEvent.value }!!
        assertEquals(listOf(1.49f, 1.55f, 1.62f, 1.68f), miles.lineData.dataSets.single().entries.map { it.y })
        assertEquals("mi", miles.lineData.dataSets.single().unit)
    }

    /**
     * Strength: the tests grouped by muscle group, the first group shown newest first, its chart the
     * last four in date order (repetitions, and the weight on its own axis); choosing another group
     * shows that one from the same load.
     */
    @Test
    fun strengthGroupedByMuscleGroup() {
        signIn()
        // Five Chest tests and one Legs test, out of order. The chart keeps the four newest Chest
        // tests by date, so the oldest (12 repetitions at 55) is left out, while itemsChart keeps
        // all five, newest first.
        listOf(
            StrengthTestDataItem("Chest", "2024-01-01", 10f, 60f),
            StrengthTestDataItem("Legs", "2024-01-05", 8f, 100f),
            StrengthTestDataItem("Chest", "2024-03-01", 8f, 70f),
            StrengthTestDataItem("Chest", "2024-02-01", 9f, 65f),
            StrengthTestDataItem("Chest", "2023-12-01", 12f, 55f),
            StrengthTestDataItem("Chest", "2024-04-01", 6f, 75f)
        ).forEach { backend.healthTests.addTest(member, "strength", it) }
        val viewModel = GlobalContext.get().get<StrengthTestViewModel>()

        MainScope().launch { StrengthTestRequestTask(viewModel, context).run(this) }
        val chest = awaitValue({ viewModel.state.isInitialized }) { viewModel.state.value }!!
        assertEquals("Chest", chest.currentMuscleGroup)
        // Groups are listed in the order first seen: Chest before Legs.
        assertEquals(listOf("Chest", "Legs"), chest.muscleGroups)
        assertEquals(listOf("2024-04-01", "2024-03-01", "2024-02-01", "2024-01-01", "2023-12-01"), chest.itemsChart.map { it.dateTest })
        assertEquals(listOf("01/01/2024", "01/02/2024", "01/03/2024", "01/04/2024"), chest.chartData.labels)
        // Destructuring takes the first two data sets: repetitions, then weight.
        val (repetitions, weight) = chest.chartData.dataSets
        assertEquals(listOf(10f, 9f, 8f, 6f), repetitions.entries.map { it.y })
        assertEquals(listOf(60f, 65f, 70f, 75f), weight.entries.map { it.y })
        assertEquals(true, weight.rightAxis)

        // The group change is fed testsByType from the load above. The test idles the main looper
        // once and reads the state straight away, without polling.
        MainScope().launch { StrengthTestTypeChangeTask("Legs", viewModel, viewModel.testsByType["Legs"]!!, context).run(this) }
        ShadowLooper.idleMainLooper()
        val legs = viewModel.state.value!!
        assertEquals("Legs", legs.currentMuscleGroup)
        // Legs has a single test, so its weight line holds one point, 100.
        assertEquals(listOf(100f), legs.chartData.dataSets[1].entries.map { it.y })
    }

    /** No strength tests yet: no group to show, so the screen gets no data (null). */
    @Test
    fun strengthWithoutTests() {
        signIn()
        val viewModel = GlobalContext.get().get<StrengthTestViewModel>()

        MainScope().launch { StrengthTestRequestTask(viewModel, context).run(this) }

        // The expected answer is a null state: there is no muscle group to show.
        assertNull(awaitValue({ viewModel.state.isInitialized }) { viewModel.state.value })
    }

    /** A weighing entered by hand, as the profile stand-in keeps it (the app's fields plus its id). */
    private fun weighing(id: String, date: String, weight: Double, bodyFat: Double) = JsonObject().apply {
        addProperty("id", id)
        addProperty("birthdate", date)
        addProperty("weight", weight)
        addProperty("bodyFat", bodyFat)
    }

    /**
     * The weighing history's chart: the last four weighings in date order, one point per weighing
     * with the measure chosen (a measure not taken is left out), labelled with its unit; a weighing
     * removed leaves the history.
     */
    @Test
    fun weighingHistoryChartAndRemoval() {
        signIn()
        // A CopyOnWriteArrayList lets the removal below and the test's read of the list happen on
        // different threads without a ConcurrentModificationException. Weighing 1 is the oldest
        // and drops out of the four-point chart; weighing 2 has body fat 0.
        backend.profile.manualWeighings[member] = CopyOnWriteArrayList(listOf(
            weighing("1", "2024-01-01", 82.0, 22.0), weighing("2", "2024-03-01", 80.0, 0.0),
            weighing("3", "2024-02-01", 81.0, 21.0), weighing("4", "2024-04-01", 79.5, 20.0),
            weighing("5", "2024-05-01", 78.0, 19.5)
        ))
        val viewModel = GlobalContext.get().get<WeightHistoryViewModel>()

        MainScope().launch { RequestWeighingHistory(viewModel, null, context)() }
        // lineChartResult is a pair: the measure charted, then its chart data. Weight is the
        // measure charted first.
        val (type, weights) = awaitValue({ viewModel.lineChartResult.isInitialized }) { viewModel.lineChartResult.value }!!
        assertEquals(WeightDataDetailsType.WEIGHT, type)
        assertEquals(listOf("01/02/2024", "01/03/2024", "01/04/2024", "01/05/2024"), weights.labels)
        assertEquals(listOf(81f, 80f, 79.5f, 78f), weights.dataSets.single().entries.map { it.y })
        assertEquals("kg", weights.dataSets.single().unit)

        // Body fat is charted from the same four weighings. The one with body fat 0 is dropped,
        // which leaves x values 0, 2 and 3: each point keeps its weighing's position and index 1
        // is a gap.
        viewModel.changeType(WeightDataDetailsType.BODY_FAT, context)
        ShadowLooper.idleMainLooper()
        val fat = viewModel.lineChartResult.value!!.second.dataSets.single()
        assertEquals(listOf(0f, 2f, 3f), fat.entries.map { it.x })
        assertEquals("%", fat.unit)

        MainScope().launch { RemoveWeighingHistoryRegistry(viewModel, "2")() }
        assertEquals(true, awaitValue({ viewModel.loadingState.value == true }) { viewModel.loadingState.value })
        assertEquals(listOf("1", "3", "4", "5"), backend.profile.manualWeighings[member]!!.map { it["id"].asString })
    }
}

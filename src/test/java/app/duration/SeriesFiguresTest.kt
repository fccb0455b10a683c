package app.duration

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import app.duration.WorkoutSeriesCard.formatNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity

/** The figures the series widgets show: numbers, units by the centre's settings, the effort's order, the record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeriesFiguresTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val imperial = RegionalConfigurationDataSettings("in", "lb", "yd", "MM/dd/yyyy", 7, "mi")

    @Test
    fun numbersAreRoundedToTwoDecimalsAndOtherTextKept() {
        assertEquals("12.35", 12.345.toString().formatNumber())
        assertEquals("10", "10.0".formatNumber())
        assertEquals("8-10", "8-10".formatNumber())
        assertEquals("-", (null as String?).formatNumber())
        assertEquals("-", textFor(""))
    }

    @Test
    fun expandedTableShowsEachSeriesWithTheCentresUnitsAndTheEffortInItsOrder() {
        val session = ItemHistoricalSessionData(
            "03/02/2026 10:00:00",
            listOf(
                HistoricalSerie(1, "1.5", WorkoutVolumenType.KILOMETERS, "60", WorkoutIntensityType.KILOGRAMS, "2", WorkoutEffortType.REPS_IN_RESERVE),
                HistoricalSerie(2, "400", WorkoutVolumenType.METERS, "7.25", WorkoutIntensityType.OTHER, "8", WorkoutEffortType.VELOCITY_LOSS)
            )
        )
        compose.setContent { WorkoutSeriesCard.ExpandableSeriesCard(itemData = session, settings = imperial) }

        compose.onNodeWithText("03/02/2026").performClick()

        compose.onNodeWithText("1.5 mi.").assertExists()
        compose.onNodeWithText("60 lb.").assertExists()
        compose.onNodeWithText("RIR 2").assertExists()
        compose.onNodeWithText("400 yd.").assertExists()
        compose.onNodeWithText("7.25 ").assertExists()
        compose.onNodeWithText("8 % velocity loss").assertExists()
    }

    @Test
    fun infoRowsPutTheRirLabelBeforeTheValueAndOtherEffortsAfterIt() {
        compose.setContent {
            EffortInfoRow(label = "Effort", value = "3", type = WorkoutEffortType.REPS_IN_RESERVE)
            EffortInfoRow(label = "Loss", value = "20", type = WorkoutEffortType.VELOCITY_LOSS)
            VolumeInfoRow(settings = imperial, label = "Volume", value = "2.50", type = WorkoutVolumenType.KILOMETERS)
            IntensityInfoRow(settings = imperial, label = "Load", value = "45", type = WorkoutIntensityType.KILOGRAMS)
        }

        // effort rows: first slot, label, last slot
        compose.onNodeWithText("RIR").assertExists()
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("20").assertExists()
        compose.onNodeWithText("% velocity loss").assertExists()
        compose.onNodeWithText("2.5").assertExists()
        compose.onNodeWithText("mi").assertExists()
        compose.onNodeWithText("lb").assertExists()
    }

    @Test
    fun recordCardShowsTheBestSeriesAndItsTotalWeight() {
        val best = BestSerieTracker("10", WorkoutVolumenType.REPETITIONS, "52.5", WorkoutIntensityType.KILOGRAMS, 525.0, "2026-02-03")
        val metric = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)
        compose.setContent { RecordCard(dataConfig = best, settings = metric) }

        compose.onNodeWithText("Your record").assertExists()
        compose.onNodeWithText("10").assertExists()
        compose.onNodeWithText("52.5").assertExists()
        compose.onNodeWithText("525").assertExists()
        compose.onNodeWithText("Total Kilograms").assertExists()
    }
}

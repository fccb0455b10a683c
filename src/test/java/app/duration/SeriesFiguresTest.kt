/*
 * Compose tests under Robolectric that render workout series widgets with imperial
 * RegionalConfigurationDataSettings and check the exact texts the member sees. The first test
 * expands a historical session card and looks up each series' volume, intensity and effort as one
 * string. The second opens the Description tab of ExerciseDetailScreen for an exercise that only
 * has member notes. stopKoin runs after each test to clear GlobalContext.
 */
package app.duration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.workout.navigation.ExerciseForDetailExercise
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.RegisterComponentActivity
import workout.ui.ExerciseDetailScreen

/** The figures the series widgets show: units by the centre's settings, the effort's order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeriesFiguresTest {
    @After fun stopAppKoin() = stopKoin()

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * The expected texts show kilometre volumes with "mi", metre volumes with "yd" and kilogram
     * intensities with "lb", each followed by a dot. The numbers are shown as given: 1.5 stays
     * 1.5.
     */
    private val imperial = RegionalConfigurationDataSettings("in", "lb", "yd", "MM/dd/yyyy", 7, "mi")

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

        // The card starts collapsed, and its header shows the session timestamp's date without the
        // time; clicking the header expands the series.
        compose.onNodeWithText("03/02/2026").performClick()

        compose.onNodeWithText("1.5 mi.").assertExists()
        compose.onNodeWithText("60 lb.").assertExists()
        // A reps-in-reserve effort puts its label before the value.
        compose.onNodeWithText("RIR 2").assertExists()
        compose.onNodeWithText("400 yd.").assertExists()
        // An intensity of type OTHER has no unit, so its text is the value followed by a single
        // space.
        compose.onNodeWithText("7.25 ").assertExists()
        // A velocity-loss effort puts its label after the value.
        compose.onNodeWithText("8 % velocity loss").assertExists()
    }

    /** The read-only exercise detail's description tab shows the member's notes, though the trainer left none. */
    @Test
    fun descriptionTabShowsTheMembersNotesWithoutATrainersNote() {
        // Only observationsMember is set, so the exercise carries no trainer note.
        val exercise = ExerciseForDetailExercise(title = "Squat", observationsMember = "Keep the back straight")
        compose.setContent {
            // Color.value is the packed ULong; toLong gives the Long that the screen's color
            // parameter takes.
            ExerciseDetailScreen(onBackClick = {}, isLoading = false, color = Color(0xFF2196F3).value.toLong(), exerciseUi = exercise,
                settings = imperial, onClickNavToHistorical = {})
        }

        compose.onNodeWithText("Description").performClick()

        // The Notes heading appears even though there is no trainer note.
        compose.onNodeWithText("Notes").assertExists()
        compose.onNodeWithText("Keep the back straight").assertExists()
    }
}

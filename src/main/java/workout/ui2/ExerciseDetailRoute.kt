/*
 * Shows one exercise in ExerciseDetailScreen as already loaded. The primary color and regional
 * settings come from a SettingsRepository, which Koin supplies unless the caller passes one.
 */
package workout.ui2

import androidx.compose.runtime.Composable
import app.repository.SettingsRepository
import app.workout.navigation.ExerciseForDetailExercise
import org.koin.androidx.compose.get
import workout.ui.ExerciseDetailScreen

@Composable
fun ExerciseDetail(
    onBackClick: () -> Unit,
    exerciseUi: ExerciseForDetailExercise,
    settingsRepository: SettingsRepository = get(),
    onClickNavToHistorical: (String, String) -> Unit
) {


    // The history callback passes the id as a string and a null title as an empty string, so id 7
    // with no title sends ("7", "").
    ExerciseDetailScreen(
        onBackClick = onBackClick,
        isLoading = false,
        color = settingsRepository.customAppRepository.getPrimaryColorLong(),
        exerciseUi = exerciseUi,
        settings = settingsRepository.getRegionalSettings(),
        onClickNavToHistorical = {
                onClickNavToHistorical(exerciseUi.idExercise.toString(),exerciseUi.title ?:"")
        })
}

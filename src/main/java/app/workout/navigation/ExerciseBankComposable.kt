/*
 * Hosts the exercise selection screen. Back calls closeActivity, tapping an exercise navigates to
 * its add-or-replace details route, and confirming hands the chosen exercises to
 * onExercisesLoaded.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.gym.SportType
import app.workout.ui2.ExerciseSelectionScreen
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

@Composable
fun ExerciseBankComposable(
    closeActivity: () -> Unit,
    itemSelectCallback: SportType?,
    onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
    navController: NavHostController,
) {
    val itemSelected = ExerciseBankItemNavigator(navController)

    // itemSelectCallback is passed straight through as the screen's sport type.
    ExerciseSelectionScreen(
        onBackPressed = closeActivity,
        sportType = itemSelectCallback,
        onClickInExercise = itemSelected,
        onClickConfirmExerciseSelected = onExercisesLoaded,
    )
}

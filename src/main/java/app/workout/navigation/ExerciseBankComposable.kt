package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.gym.ItemSelectCallbackViewModel
import app.workout.ui2.ExerciseBankSheet
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Bank sheet host: choosing an item navigates to its details instead of returning it at once.
 */
@Composable
fun ExerciseBankComposable(
    closeActivity: () -> Unit,
    itemSelectCallback: ItemSelectCallbackViewModel?,
    onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
    navController: NavHostController,
) {
    // Created on each recomposition; it holds only the controller.
    val itemSelected = ExerciseBankItemNavigator(navController)

    ExerciseBankSheet(
        closeActivity = closeActivity,
        itemSelectCallback = itemSelectCallback,
        itemSelected = itemSelected,
        onExercisesLoaded = onExercisesLoaded,
    )
}

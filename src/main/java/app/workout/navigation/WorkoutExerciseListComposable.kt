/*
 * Hosts the editable exercise detail screen with the given view model. Back goes to
 * showDetailExercisesAction and cloning a series goes to noResumeWorkout. The historical and
 * time-control actions navigate through the controller, the first with the exercise's id and title
 * and the second with a rest time.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.ui2.ExerciseDetailScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

@Composable
fun WorkoutExerciseListComposable(
    showDetailExercisesAction: (WorkoutExerciseItem) -> Unit,
    viewModel: DetailExerciseEditableViewModel,
    showOptionsToResume: Boolean,
    noResumeWorkout: (WorkoutSeries) -> Unit,
    navController: NavHostController,
) {
    ExerciseDetailScreen(
        onClickBack = showDetailExercisesAction,
        detailExerciseEditableViewModel = viewModel,
        isInSeries = showOptionsToResume,
        onClickNavToCloneSerie = noResumeWorkout,
        onClickNavToHistorical = NavigateToExerciseRoute(navController),
        onClickNavToTimeControl = RestTimeNavigator(navController),
    )
}

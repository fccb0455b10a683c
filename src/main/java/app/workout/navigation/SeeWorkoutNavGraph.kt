/*
 * Hosts the workout view in a NavHost with one destination, which is also the start destination,
 * and shows WorkoutScreen there with the shared SeeWorkoutViewModel. All action callbacks except
 * back are passed through unchanged to the caller. Only the back press is handled here: it decides
 * whether the workout is updated before the activity closes.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.coroutines.updateWorkoutOnBackPressed
import app.workout.ui2.WorkoutScreen
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import kotlinx.coroutines.launch

@Composable
fun showSeeWorkoutScreen(
    seeWorkoutViewModel: SeeWorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    openAddOrReplaceExercise: (exercise: WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem) -> Unit,
    openShowExercise: (exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (workoutId: String) -> Unit,
    openReorderWorkout: (exerciseDto: WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (superSerieReorder: WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (titleExercise: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>, workoutSuperSerieItem: WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = SeeWorkoutRoute.route.routePattern
    ) {
        composable(route = SeeWorkoutRoute.route) {
            // onCloneLoad carries the exercise's block detail paired with an optional list of
            // block details, plus the superset when there is one; this screen forwards it
            // unchanged.
            WorkoutScreen(
                seeWorkoutViewModel = seeWorkoutViewModel,
                onBackPressed = { it ->
                    // When the flag is false the workout is updated first and the activity closes afterwards
                    if (!it) {
                        // The update runs as a coroutine in viewModelScope, which is cancelled
                        // when the view model is cleared. The activity closes only from the
                        // onFinished callback, so closing waits for updateWorkoutOnBackPressed to
                        // call it.
                        seeWorkoutViewModel.viewModelScope.launch {
                            seeWorkoutViewModel.updateWorkoutOnBackPressed(
                                onFinished = { closeActivity() }
                            )
                        }
                    } else {
                        // With the flag true the activity closes at once without starting any
                        // update.
                        closeActivity()
                    }
                },
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                openSaveToMyWorkouts = openSaveToMyWorkouts,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR
            )
        }
    }
}

/*
 * Declares a two-destination graph for creating workouts: a home screen and a new-workout screen.
 * The graph starts at the home route. From there the user either pushes the new-workout route with
 * SingleTopNavOptions or is handed to SelfAssignedWorkoutListActivity, which closes the current
 * activity. The new-workout destination only forwards the caller's callbacks and shared
 * CreateNewWorkoutViewModel to showWorkoutScreen, so every editing action is handled by the
 * caller.
 */
package app.workout.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation.composable
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.ui2.HomeScreen
import app.workout.ui2.showWorkoutScreen
import androidx.navigation.NavHostController
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity
import androidx.navigation.compose.NavHost

/**
 * Builds the workout NavHost graph, starting at the Home screen.
 */
@Composable
fun buildWorkoutNavHost(
    navController: NavHostController,
    closeActivity: () -> Unit,
    createNewWorkoutViewModel: CreateNewWorkoutViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit,
) {
    // Captured here because starting the list activity from the home screen needs a Context.
    val context = LocalContext.current

    // The start destination is given as the home route's pattern string, which must match a route
    // registered in this graph.
    NavHost(
        navController = navController,
        startDestination = PreferNewTrainingRoutes.selectPreferNewTrainingRoute.routePattern
    ) {
        // Home screen
        composable(route = PreferNewTrainingRoutes.selectPreferNewTrainingRoute) {
            // Both feature flags are read from the view model's settings on each composition of
            // this destination; showWorkouts starts the list activity before calling
            // closeActivity.
            HomeScreen(
                onExitApp = {
                    closeActivity()
                },
                newDesignActive = createNewWorkoutViewModel.settingsRepository.featureFlags.isNewDesignActive(),
                homeOptionsActive = createNewWorkoutViewModel.settingsRepository.featureFlags.isHomeOptionsActive(),
                showNewWorkout = {
                    navController.navigate(
                        PreferNewTrainingRoutes.newWorkoutRoute.routePattern,
                        SingleTopNavOptions
                    )
                },
                showWorkouts = {
                    context.startActivity(
                        Intent(
                            context,
                            SelfAssignedWorkoutListActivity::class.java
                        )
                    )
                    closeActivity()
                }
            )
        }

        // Create new workout
        composable(route = PreferNewTrainingRoutes.newWorkoutRoute) {
            // Each callback is forwarded unchanged; this destination adds no navigation of its
            // own.
            showWorkoutScreen(
                closeActivity = closeActivity,
                createNewWorkoutViewModel = createNewWorkoutViewModel,
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                saveWorkout = saveWorkout,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR
            )
        }
    }
}

/*
 * Hosts the booking workout flow as a navigation graph with one destination, which shows the
 * booking workout screen bound to the given view model. Every callback is passed straight through
 * to that screen unchanged, except the close action, which is wrapped so the screen can call it
 * with a Boolean. The graph starts at the route pattern from BookingWorkoutRoute, so that pattern
 * has to match the route registered below.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.ui2.BookingWorkoutScreen
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

@Composable
fun BookingWorkoutNavGraph(
    bookingWorkoutViewModel: BookingWorkoutViewModel,
    navController: NavHostController,
    closeActivity: () -> Unit,
    onClickReadQR: () -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) {
    // NavHost uses the caller's controller, so the navigation state belongs to the caller and not
    // to this function.
    NavHost(
        navController = navController,
        startDestination = BookingWorkoutRoute.route.routePattern
    ) {
        composable(BookingWorkoutRoute.route) {
            BookingWorkoutScreen(
                viewModel = bookingWorkoutViewModel,
                // both outcomes close the activity
                closeActivity = remember(closeActivity) {
                    { flag: Boolean ->
                        if (!flag) closeActivity() else closeActivity()
                    }
                },
                openAddOrReplaceExercise = openAddOrReplaceExercise,
                openAddOrReplaceExerciseInSuperSet = openAddOrReplaceExerciseInSuperSet,
                openShowExercise = openShowExercise,
                openReorderWorkout = openReorderWorkout,
                openReorderSuperSerie = openReorderSuperSerie,
                onCloneLoad = onCloneLoad,
                onClickReadQR = onClickReadQR
            )
        }

    }
}

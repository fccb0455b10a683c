package app.workout.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.extensions.composable
import app.workout.coroutines.SelfAssignedViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * Navigation graph for self-assigned workouts; the list route is the start destination.
 */
@Composable
fun ExerciseNavHost(
    navController: NavHostController,
    openFilterBy: () -> Unit,
    closeActivity: () -> Unit,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    selfAssignedWorkoutListViewModel: SelfAssignedViewModel,
) {
    // Read once during composition and handed to the list screen.
    val context: Context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = WorkoutRoutes.selfAssignedWorkoutListRoute.route
    ) {
        // Each destination receives the same controller and closeActivity, so closing from any
        // screen ends the activity.
        composable(WorkoutRoutes.selfAssignedWorkoutListRoute) { navBackStackEntry ->
            SelfAssignedWorkoutListComposable(
                navBackStackEntry,
                closeActivity,
                openFilterBy,
                selfAssignedWorkoutListViewModel,
                context,
                navController,
            )
        }
        // Template and exercise-detail destinations both report a successful assignment through
        // the same callback.
        composable(WorkoutRoutes.selfAssignedWorkoutTemplateRoute) { navBackStackEntry ->
            SelfAssignedWorkoutTemplateComposable(
                navBackStackEntry,
                onActionAssinedWorkoutSuccess,
                navController,
                closeActivity,
            )
        }
        composable(WorkoutRoutes.showDetailExerciseRoute) { navBackStackEntry ->
            WorkoutTemplateExerciseComposable(
                navBackStackEntry,
                onActionAssinedWorkoutSuccess,
                navController,
                closeActivity,
            )
        }
        // History screen is reached from within the graph and closes the activity only when the
        // controller call returns false.
        composable(WorkoutRoutes.showHistoricalExerciseRoute) { navBackStackEntry ->
            ExerciseIdTitleComposable(navBackStackEntry, navController, closeActivity)
        }
    }
}

/**
 * Maps a list item to the detail model; title fills both title and name.
 */
fun WorkoutExerciseItem.toExerciseUiModel(): ExerciseForDetailExercise {
    // Null image, observations and description get defaults, so the detail model never holds null
    // for them.
    return ExerciseForDetailExercise(
        title = title,
        name = title,
        id = id,
        type = type,
        order = order,
        image = image ?: "https://cdn.example/tasks/no-photo.jpg",
        video = video,
        videoEmbedded = videoEmbedded,
        idExercise = idExercise,
        muscleGroup = idMuscleGroup,
        muscleGroupName = muscleGroup,
        muscleGroupSet = muscleGroupSet,
        restTime = restTime,
        observationsStaff = observationStaff ?: "",
        observationsMember = observationMember ?: "",
        description = description ?: "",
        series = series,
        state = StateExercise.getType(state.idStateExercise),
        cancellationReason = cancellationReasonExercise
    )
}

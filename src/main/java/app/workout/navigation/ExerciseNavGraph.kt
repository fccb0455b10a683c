/*
 * Builds the exercise navigation graph, which starts on the self-assigned workout list, and maps
 * workout items into the detail-exercise model. Every destination shares one controller and
 * closeActivity, and the template preview and its exercise also receive
 * onActionAssinedWorkoutSuccess. Each destination's content is given its own back stack entry,
 * from which arguments are read.
 */
package app.workout.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import app.workout.coroutines.SelfAssignedViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun ExerciseNavHost(
    navController: NavHostController,
    openFilterBy: () -> Unit,
    closeActivity: () -> Unit,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    selfAssignedWorkoutListViewModel: SelfAssignedViewModel,
) {
    // Read once during composition and handed to the list destination.
    val context: Context = LocalContext.current
    // The start destination is named by the route's bare string, while the destinations below are
    // registered with the route objects themselves.
    NavHost(
        navController = navController,
        startDestination = WorkoutRoutes.selfAssignedWorkoutListRoute.route
    ) {
        // Start destination: the list receives its entry, both the close and filter actions, the
        // shared view model, the context and the controller.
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
        // The template preview: HistoricalExerciseContent is this destination (the graph named it
        // SelfAssignedWorkoutTemplateComposable).
        composable(WorkoutRoutes.selfAssignedWorkoutTemplateRoute) { navBackStackEntry ->
            HistoricalExerciseContent(
                onActionAssinedWorkoutSuccess,
                0,
                navController,
                closeActivity,
            )(navBackStackEntry)
        }
        // The template's exercise (the preview's "Show details"), read-only with its assign button.
        composable(WorkoutRoutes.showDetailExerciseRoute) { navBackStackEntry ->
            WorkoutTemplateExerciseComposable(
                navBackStackEntry,
                onActionAssinedWorkoutSuccess,
                navController,
                closeActivity,
            )
        }
        // An exercise's history, opened from the template's exercise.
        composable(WorkoutRoutes.showHistoricalExerciseRoute) { navBackStackEntry ->
            ExerciseIdTitleComposable(
                navBackStackEntry,
                navController,
                closeActivity,
            )
        }
    }
}

/**
 * Converts a workout item for the detail screens. Both title and name take title, and id becomes
 * its string form or null. Missing values get fixed defaults: a placeholder image, -1 for
 * idExercise, 0 for idMuscleGroup and restTime, and empty strings for both observations and the
 * description. muscleGroupSet is joined with the default separator, so [Chest, Back] becomes
 * "Chest, Back".
 */
fun WorkoutExerciseItem.toExerciseUiModel(): ExerciseForDetailExercise {
    return ExerciseForDetailExercise(
        title = title,
        name = title,
        id = id?.toString(),
        type = type,
        order = order,
        image = image ?: "https://cdn.example/tasks/no-photo.jpg",
        videoEmbedded = videoEmbedded,
        idExercise = idExercise ?: -1,
        idMuscleGroup = idMuscleGroup ?: 0,
        muscleGroup = muscleGroup,
        muscleGroupSet = muscleGroupSet.joinToString(),
        restTime = restTime ?: 0,
        observationsStaff = observationStaff ?: "",
        observationsMember = observationMember ?: "",
        description = description ?: "",
        series = series,
        state = state,
        cancellationReasonExercise = cancellationReason
    )
}

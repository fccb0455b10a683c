/*
 * Composable content for the create-workout screen. It builds the workout navigation host on a
 * fresh nav controller and hands it the activity's view model. It also passes one handler object
 * per user action, each built around the same activity, so its callbacks can reach the activity's
 * launchers and state.
 */
package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.workout.navigation.buildWorkoutNavHost

class CreateWorkoutContent(private val activity: CreateWorkoutActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        val navController = rememberNavController()

        // The handler objects are created afresh on each recomposition of this content, since they
        // are not remembered.
        buildWorkoutNavHost(
            navController = navController,
            closeActivity = CreateWorkoutCloseAction(activity),
            createNewWorkoutViewModel = activity.viewModel,
            openAddOrReplaceExercise = CreateWorkoutReplaceExerciseHandler(activity),
            openAddOrReplaceExerciseInSuperSet = CreateWorkoutReplaceSuperSerieHandler(activity),
            openShowExercise = CreateWorkoutExerciseEditLauncher(activity),
            saveWorkout = CreateWorkoutSessionLauncher(activity),
            openReorderWorkout = CreateWorkoutReorderWorkoutLauncher(activity),
            openReorderSuperSerie = CreateWorkoutReorderSuperSerieLauncher(activity),
            onCloneLoad = CreateWorkoutCloneBlockHandler(activity),
            onClickReadQR = CreateWorkoutBarcodeScanLauncher(activity),
        )
    }

}

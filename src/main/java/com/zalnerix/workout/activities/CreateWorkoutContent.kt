package com.zalnerix.workout.activities

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import navigation.buildWorkoutNavHost

/**
 * Supplies the activity's Compose content as a function object; every callback gets the same
 * activity, so the handlers share its view model and launchers.
 */
class CreateWorkoutContent(private val activity: CreateWorkoutActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Remembered across recompositions, so the navigation back stack survives redraws of this
        // content.
        val navController = rememberNavController()

        navController.buildWorkoutNavHost(
            createWorkoutExercise = CreateWorkoutCloseAction(activity),
            viewModel = activity.viewModel,
            replaceExerciseHandler = CreateWorkoutReplaceExerciseHandler(activity),
            replaceSuperSerieHandler = CreateWorkoutReplaceSuperSerieHandler(activity),
            editSeriesLauncher = CreateWorkoutExerciseEditLauncher(activity),
            onWorkoutButtonClickHandler = CreateWorkoutSessionLauncher(activity),
            onReorderWorkoutClick = CreateWorkoutReorderWorkoutLauncher(activity),
            onReorderSuperSerieClick = CreateWorkoutReorderSuperSerieLauncher(activity),
            onNonLinearModelBlockSelected = CreateWorkoutCloneBlockHandler(activity),
            onBarcodeScanClick = CreateWorkoutBarcodeScanLauncher(activity),
        )
    }

}

package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import java.util.Arrays
import screens.showSeeWorkoutScreen

/**
 * Connects the see-workout screen to its host activity. Each callback builds an intent or scan
 * options and hands them to one of the activity's launchers, so the results come back to the
 * activity.
 */
class SeeWorkoutContentComposable(private val activity: SeeWorkoutActivity) {
    @Composable
    operator fun invoke() {
        // Remembered, so the same controller is kept across recompositions of this content.
        val navController = rememberNavController()

        // The extra keys "workoutId", "WORKOUT_SCREEN" and "SUPER_SERIE_ORDERED" must match the
        // keys the started activities read. The clone callback throws ClassCastException unless
        // cloneData.v is a WorkoutBlockDetail. Otherwise it stores the exercise and super-serie on
        // the activity before launching, so the result handler can read them.
        showSeeWorkoutScreen(
            viewModel = activity.viewModel,
            navController = navController,
            pressBack = SeeWorkoutCloseAction(activity),
            onExerciseImageSelected = SeeWorkoutReplaceExerciseHandler(activity),
            onSuperSerieImageSelected = SeeWorkoutReplaceSuperSerieHandler(activity),
            goToDetailExercise = SeeWorkoutDetailLauncher(activity),
            goToExerciseTimer = { workoutId ->
                val exerciseTimerIntent = Intent(activity, SaveWorkoutSessionActivity::class.java)
                exerciseTimerIntent.putExtra(
                    "workoutId",
                    workoutId
                )
                activity.saveSessionLauncher.launch(exerciseTimerIntent)
            },
            goToDetailGallery = { workout ->
                val seeDetailGalleryIntent =
                    Intent(activity, ReorderableWorkoutActivity::class.java)
                seeDetailGalleryIntent.putExtra(
                    "WORKOUT_SCREEN",
                    workout
                )
                activity.galleryLauncher.launch(seeDetailGalleryIntent)
            },
            goToSuperSerieExercises = { superSerie ->
                val seeSuperSerieIntent =
                    Intent(activity, ReorderableSuperSerieActivity::class.java)
                seeSuperSerieIntent.putExtra(
                    "SUPER_SERIE_ORDERED",
                    superSerie
                )
                activity.timerLauncher.launch(seeSuperSerieIntent)
            },
            onVideoCloneBlockClicked = { cloneData, superSerie ->
                val cloneBlockData = cloneData.v as WorkoutBlockDetail
                activity.exercise = cloneBlockData.toWorkoutExerciseItem()
                activity.superSerie = superSerie
                activity.videoLauncher.launch(cloneData)
            },
            onBarCodeScanTap = {
                // QR-only scan with beep, barcode image and the first camera
                val options = if_.r_2()
                options.a.put("BEEP_ENABLED", true)
                options.a.put("BARCODE_IMAGE_ENABLED", true)
                options.a.put("SCAN_CAMERA_ID", 0)
                options.b = Arrays.asList("QR_CODE")
                activity.closeLauncher.launch(options)
            }
        )
    }
}

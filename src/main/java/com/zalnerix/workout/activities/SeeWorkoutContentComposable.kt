package com.zalnerix.workout.activities

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.journeyapps.barcodescanner.ScanOptions
import com.zalnerix.common.entities.api.workout.toWorkoutExerciseItem
import java.util.Arrays
import app.workout.navigation.showSeeWorkoutScreen

/**
 * Connects the see-workout screen to its host activity. Each callback builds an intent or scan
 * options and hands them to one of the activity's launchers, so the results come back to the
 * activity. The screens not in the build yet are started by class name.
 */
class SeeWorkoutContentComposable(private val activity: SeeWorkoutActivity) {
    @Composable
    operator fun invoke() {
        // Remembered, so the same controller is kept across recompositions of this content.
        val navController = rememberNavController()

        // The extra keys "workoutId", "WORKOUT_SCREEN" and "SUPER_SERIE_ORDERED" must match the
        // keys the started activities read. The clone callback stores the exercise and super-serie
        // on the activity before launching, so the result handler can read them.
        showSeeWorkoutScreen(
            seeWorkoutViewModel = activity.viewModel,
            navController = navController,
            closeActivity = SeeWorkoutCloseAction(activity),
            openAddOrReplaceExercise = SeeWorkoutReplaceExerciseHandler(activity),
            openAddOrReplaceExerciseInSuperSet = SeeWorkoutReplaceSuperSerieHandler(activity),
            openShowExercise = SeeWorkoutDetailLauncher(activity),
            openSaveToMyWorkouts = { workoutId ->
                val saveSessionIntent = Intent(activity, SaveWorkoutSessionActivity::class.java)
                saveSessionIntent.putExtra(
                    "workoutId",
                    workoutId
                )
                activity.saveSessionLauncher.launch(saveSessionIntent)
            },
            openReorderWorkout = { workout ->
                val reorderWorkoutIntent =
                    Intent(activity, ReorderableWorkoutActivity::class.java)
                reorderWorkoutIntent.putExtra(
                    "WORKOUT_SCREEN",
                    workout
                )
                activity.reorderWorkoutLauncher.launch(reorderWorkoutIntent)
            },
            openReorderSuperSerie = { superSerie ->
                val reorderSuperSerieIntent =
                    Intent(activity, ReorderableSuperSerieActivity::class.java)
                reorderSuperSerieIntent.putExtra(
                    "SUPER_SERIE_ORDERED",
                    superSerie
                )
                activity.reorderSuperSerieLauncher.launch(reorderSuperSerieIntent)
            },
            onCloneLoad = { cloneData, superSerie ->
                val cloneBlockData = cloneData.first
                activity.exercise = cloneBlockData.toWorkoutExerciseItem()
                activity.superSerie = superSerie
                activity.cloneLoadsLauncher.launch(cloneData)
            },
            onClickReadQR = {
                // QR-only scan with beep, barcode image and the first camera
                val options = ScanOptions()
                options.addExtra("BEEP_ENABLED", true)
                options.addExtra("BARCODE_IMAGE_ENABLED", true)
                options.addExtra("SCAN_CAMERA_ID", 0)
                options.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
                activity.qrScanLauncher.launch(options)
            }
        )
    }
}

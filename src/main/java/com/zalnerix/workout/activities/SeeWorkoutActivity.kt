/*
 * Shows a workout in Compose through SeeWorkoutContentComposable, with a view model keyed by the
 * workoutId from SeeWorkoutArgs. Launchers are registered as fields for the screens this one
 * opens: exercise picking, exercise editing, reordering the workout and super-series, saving the
 * session, QR scanning and cloning loads. Each result is handed to a dispatcher object built with
 * a case number and this activity, so the number picks the handling branch. superSerie and
 * exercise are plain fields for the selected super-series and exercise. onCreate also sends a
 * close-routine broadcast each time it runs.
 */
package com.zalnerix.workout.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navArgs
import ui.base.FontScaleActivity
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import contracts.ResultContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.results.SeeWorkoutArgs
import workout.results.SeeWorkoutResultCallback
import app.workout.coroutines.SeeWorkoutViewModel
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * This suppresses the unchecked cast of the untyped SeeWorkoutResultCallback to the scanner's
 * typed callback.
 */
@Suppress("UNCHECKED_CAST")
class SeeWorkoutActivity : FontScaleActivity() {

    @JvmField var superSerie: WorkoutSuperSerieItem? = null
    @JvmField var exercise: WorkoutExerciseItem? = null

    /**
     * navArgs reads SeeWorkoutArgs lazily from the intent extras when value is first read.
     */
    private val argsProvider = navArgs<SeeWorkoutArgs>()

    val viewModel: SeeWorkoutViewModel by viewModel {
        // The first access to viewModel reads the args, so the intent must carry workoutId by
        // then.
        parametersOf(argsProvider.value.workoutId)
    }

    internal val exerciseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // one Java callback (untyped) for both results: 0 the exercise bank's picks, else the scanned QR
        SeeWorkoutResultCallback(this, 0).onActivityResult(it)
    }

    internal val exerciseEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // the exercise edited in its detail (DetailExerciseEditableActivity)
        trainingsession.navigation.WorkoutResultListener(4, this).onActivityResult(it)
    }

    internal val reorderWorkoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // the reordered workout (ReorderableWorkoutActivity's "WORKOUT_SCREEN")
        app.callbacks.CallbackDispatcher(10, this).onActivityResult(it)
    }

    internal val reorderSuperSerieLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // the reordered super-series (ReorderableSuperSerieActivity's "SUPER_SERIE_ORDERED")
        app.shop.categories.FragmentResultCallback(9, this).onActivityResult(it)
    }

    internal val saveSessionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    internal val qrScanLauncher = registerForActivityResult(
        // the machine's QR code read with the scanner (zxing-android-embedded)
        ScanContract(), SeeWorkoutResultCallback(this, 1) as ActivityResultCallback<ScanIntentResult>
    )

    internal val cloneLoadsLauncher = registerForActivityResult(
        ResultContract(1)
    ) {
        // the exercise whose loads are cloned (CloneLoadExercisesActivity)
        trainingsession.navigation.WorkoutEventListener(7, this).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            com.zalnerix.commonfunctions.composable.ScreenScaffold{
                SeeWorkoutContentComposable(this)()
            }
        }
        // This runs on every onCreate, including a recreation after a configuration change, so the
        // broadcast can be sent more than once per visit.
        val intent = Intent("com.Zaltalin.TgApp.CLOSE_ROUTINE_ACTIVITY")
        sendBroadcast(intent)
    }

    companion object {
        /** Read by the dispatchers' cases for this screen (WorkoutEventListener, WorkoutResultListener). */
        const val REQUEST_CODE = 0
    }
}

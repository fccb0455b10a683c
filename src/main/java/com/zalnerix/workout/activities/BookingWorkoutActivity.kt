/*
 * Runs the booked workout screen. The view model is built from the booking in the navigation args.
 * Six result launchers send the results of started screens, a clone-loads pick and a QR scan to
 * callbacks that each receive this activity. The composable content also gets the activity, so it
 * can reach the view model, the two selection fields and the launchers. Every launcher is a
 * property initializer because launchers have to be registered before the activity starts.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.ScanIntentResult
import androidx.navigation.navArgs
import app.workout.coroutines.BookingWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import trainingsession.navigation.WorkoutEventListener
import trainingsession.navigation.WorkoutResultListener
import ui.base.FontScaleActivity
import app.callbacks.CallbackDispatcher
import app.shop.categories.FragmentResultCallback
import com.journeyapps.barcodescanner.ScanContract
import contracts.ResultContract
import series.EditSeriesResultCallback
import superseries.SuperSerieResultCallback
import workoutresults.BookingArgs

class BookingWorkoutActivity : FontScaleActivity() {

    /**
     * navArgs reads this lazily from the launching intent's extras on first access.
     */
    private val bookingArgs: BookingArgs by navArgs()
    /**
     * Created on first access, which resolves bookingArgs first, so the booking must already be in
     * the intent.
     */
    val viewModel: BookingWorkoutViewModel by viewModel { parametersOf(bookingArgs.booking) }

    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    val exerciseAddLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditSeriesResultCallback(28, this)
    )

    val exerciseEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WorkoutResultListener(1, this) as ActivityResultCallback<ActivityResult>
    )

    val reorderWorkoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SuperSerieResultCallback(11, this)
    )

    val reorderSuperSerieLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(7, this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * The cast requires ResultContract(1) to yield a nullable WorkoutExerciseItem, so the callback
     * gets null as well as an item.
     */
    val cloneLoadsLauncher = registerForActivityResult(
        ResultContract(1),
        FragmentResultCallback(6, this) as ActivityResultCallback<WorkoutExerciseItem?>
    )

    /**
     * This launcher alone reads a QR code (the scanner's contract) rather than starting a screen.
     */
    val qrScanLauncher = registerForActivityResult(
        ScanContract(),
        WorkoutEventListener(4, this) as ActivityResultCallback<ScanIntentResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                BookingWorkoutContentComposable(activity = this)()
            }
        }
    }

    companion object {
        /**
         * A compile-time constant, so it is inlined wherever it is referenced.
         */
        const val DEFAULT_CODE = 0
    }
}

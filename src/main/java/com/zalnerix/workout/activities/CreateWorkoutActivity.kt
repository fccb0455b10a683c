/*
 * Runs the screen that builds a new workout. The view model gets a string resource as its
 * parameter. Seven result launchers send the results of started screens, a clone-loads pick and a
 * QR scan to callbacks that each receive this activity. CreateWorkoutResultCallback backs two of
 * them, built with 0 for exercise adds and 1 for scans. The composable content gets the activity,
 * so it can reach the view model, the selection fields and the launchers. Every launcher is
 * registered as a property initializer, which happens before the activity starts.
 */
package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.journeyapps.barcodescanner.ScanIntentResult
import app.workout.coroutines.CreateNewWorkoutViewModel
import com.proyecto.elcomplex.tgcustom.R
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
import superseries.SuperSerieResultCallback
import workout.results.CreateWorkoutResultCallback

class CreateWorkoutActivity : FontScaleActivity() {

    /**
     * The string is read on first access, so this must not be touched before the activity has its
     * context.
     */
    val viewModel: CreateNewWorkoutViewModel by viewModel { parametersOf(getString(R.string.txt_my_session)) }

    @JvmField var selectedExercise: WorkoutExerciseItem? = null
    @JvmField var selectedSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * The same callback class backs qrScanLauncher, where it is built with 1 instead of 0 and cast
     * to the scanner's result type.
     */
    val exerciseAddLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CreateWorkoutResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    val exerciseEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WorkoutResultListener(2, this) as ActivityResultCallback<ActivityResult>
    )
    /**
     * No cast is needed because SuperSerieResultCallback already accepts ActivityResult.
     */
    val saveSessionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SuperSerieResultCallback(12, this)
    )
    val reorderWorkoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(8, this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * This launcher starts an activity for its result while cloneLoadsLauncher below uses the
     * clone-loads contract, so each result reaches the callback bound to that launcher.
     */
    val reorderSuperSerieLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FragmentResultCallback(7, this) as ActivityResultCallback<ActivityResult>
    )
    /**
     * The cast requires ResultContract(1) to yield a nullable WorkoutExerciseItem, so this
     * callback gets null as well as an item.
     */
    val cloneLoadsLauncher = registerForActivityResult(
        ResultContract(1),
        WorkoutEventListener(5, this) as ActivityResultCallback<WorkoutExerciseItem?>
    )

    /**
     * The cast matches ScanContract's output, ScanIntentResult. Generics are erased, so a mismatch
     * would only fail when a scan result arrives.
     */
    val qrScanLauncher = registerForActivityResult(
        ScanContract(),
        CreateWorkoutResultCallback(this, 1) as ActivityResultCallback<ScanIntentResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                CreateWorkoutContent(activity = this)()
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

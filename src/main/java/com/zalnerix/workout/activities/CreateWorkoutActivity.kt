package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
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
import contracts.PickImageContract
import superseries.SuperSerieResultCallback
import workout.results.CreateWorkoutResultCallback

internal class CreateWorkoutActivity : FontScaleActivity() {

    /**
     * The view model receives the localized txt_my_session string as its parameter, resolved
     * through getString when the view model is first created.
     */
    val viewModel: CreateNewWorkoutViewModel by viewModel { parametersOf(getString(R.string.txt_my_session)) }

    /**
     * Remembers the item a launched screen acts on, so callbacks know which exercise or
     * super-serie to update.
     */
    var selectedExercise: WorkoutExerciseItem? = null
    var selectedSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * All launchers must be registered as property initializers, before the activity reaches
     * STARTED, or registration throws.
     */
    val exerciseAddLauncher = registerForActivityResult(
        d.f_2(),
        CreateWorkoutResultCallback(
            activity = this,
            index = 0
        )
    )

    val sessionEditLauncher = registerForActivityResult(
        d.f_2(),
        WorkoutResultListener(
            index = 2,
            activity = this
        )
    )
    val superSerieLauncher = registerForActivityResult(
        d.f_2(),
        SuperSerieResultCallback(
            index = 12,
            activity = this
        )
    )
    val exerciseEditLauncher = registerForActivityResult(
        d.f_2(),
        CallbackDispatcher(
            index = 8,
            activity = this
        )
    )

    /**
     * This launcher uses d.f_2() while permissionLauncher below uses PickImageContract, so each
     * result reaches the callback bound to that launcher, not the one its name suggests.
     */
    val pickImageLauncher = registerForActivityResult(
        d.f_2(),
        FragmentResultCallback(
            index = 7,
            activity = this
        )
    )
    val permissionLauncher = registerForActivityResult(
        PickImageContract(),
        WorkoutEventListener(
            index = 5,
            activity = this
        )
    )

    val onboardingLauncher = registerForActivityResult(
        d.b_2(1),
        CreateWorkoutResultCallback(
            activity = this,
            index = 1
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                CreateWorkoutContent(activity = this)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

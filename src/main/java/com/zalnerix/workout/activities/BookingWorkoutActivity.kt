package com.zalnerix.workout.activities

import android.os.Bundle
import androidx.activity.compose.setContent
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
import contracts.PickImageContract
import series.EditSeriesResultCallback
import superseries.SuperSerieResultCallback
import workoutresults.BookingArgs

internal class BookingWorkoutActivity : FontScaleActivity() {

    private val bookingArgs: BookingArgs by navArgs()
    /**
     * The view model is created with the booking from the navigation args, so those args must be
     * present when the activity starts.
     */
    val viewModel: BookingWorkoutViewModel by viewModel { parametersOf(bookingArgs.booking) }

    /**
     * Holds which exercise or super-serie a launched screen was opened for, so its result callback
     * can apply the result to that item.
     */
    var selectedExercise: WorkoutExerciseItem? = null
    var selectedSuperSerie: WorkoutSuperSerieItem? = null

    /**
     * Every launcher is registered as a property initializer, which runs before onCreate, as
     * registerForActivityResult requires; registering later in the lifecycle throws.
     */
    val editSeriesLauncher = registerForActivityResult(
        d.f_2(),
        EditSeriesResultCallback(
            index = 28,
            activity = this
        )
    )

    val exerciseSelectLauncher = registerForActivityResult(
        d.f_2(),
        WorkoutResultListener(
            index = 1,
            activity = this
        )
    )

    val exerciseDetailLauncher = registerForActivityResult(
        d.f_2(),
        SuperSerieResultCallback(
            index = 11,
            activity = this
        )
    )

    val filterLauncher = registerForActivityResult(
        d.f_2(),
        CallbackDispatcher(
            index = 7,
            activity = this
        )
    )

    val pickImageLauncher = registerForActivityResult(
        PickImageContract(),
        FragmentResultCallback(
            index = 6,
            activity = this
        )
    )

    /**
     * This launcher alone uses d.b_2(1) rather than d.f_2() or PickImageContract.
     */
    val permissionLauncher = registerForActivityResult(
        d.b_2(1),
        WorkoutEventListener(
            index = 4,
            activity = this
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                BookingWorkoutContentComposable(activity = this)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/*
 * Hosts an editable exercise detail screen: the view model is built from the exercise passed in
 * the launching intent, and the Compose content is drawn inside the shared scaffold. A launcher
 * for another screen's result is exposed as a public field.
 */
package com.zalnerix.workout.activities

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.workout.coroutines.DetailExerciseEditableViewModel

class DetailExerciseEditableActivity : FontScaleActivity() {
    companion object {
        const val NO_VALUE = 0
    }

    /**
     * The view model is created lazily on first access; the non-null assertion throws if the
     * intent carries no parcelable under this key.
     */
    val viewModel: DetailExerciseEditableViewModel by viewModel {
        parametersOf(intent.extras?.getParcelable<Parcelable>("EXERCISE_SELECTED_KEY")!!)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    val cloneSeriesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The series cloned in the launched screen is applied to this exercise
                // (WorkoutResultListener case 3); any other result code leaves it as it was.
                trainingsession.navigation.WorkoutResultListener(3, this).onActivityResult(result)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                DetailExerciseContent(this)()
            }
        }
    }
}

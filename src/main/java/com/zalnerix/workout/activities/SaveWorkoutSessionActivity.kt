/*
 * Hosts the save-workout-session screen, drawn in Compose by SaveWorkoutSessionComposable, which
 * receives the activity. The view model is keyed by the "workoutId" extra. The activity keeps the
 * photo state (photoUri, photoActions) and registers launchers for permissions, gallery picking,
 * camera capture and image editing as fields, so they are registered while the activity is being
 * constructed, before it starts. requiredPermissions pairs the camera permission with the
 * image-read permission that suits the running Android version.
 */
package com.zalnerix.workout.activities

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import ui.base.FontScaleActivity
import com.zalnerix.commonfunctions.composable.ScreenScaffold
import app.imagepicker.EditImageContract
import app.imagepicker.CameraCaptureContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.ui2.PhotoAction

class SaveWorkoutSessionActivity : FontScaleActivity() {

    //region Attributes
    @JvmField var photoUri: Uri? = null
    /** The photo step chosen on the screen, kept while the permissions are asked (WorkoutEventListener 6 reads it). */
    lateinit var photoActions: PhotoAction
    val viewModel: SaveToMyWorkoutsViewModel by viewModel {
        // The `!!` throws when the "workoutId" extra is absent, and this happens on the first
        // access to viewModel, not at construction.
        parametersOf(intent.extras?.getString("workoutId")!!)
    }

    internal val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    )

    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->

    }

    private val getContentLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) {

    }

    private val takePictureLauncher =
        registerForActivityResult(CameraCaptureContract()) {
        }

    @JvmField val editImageLauncher =
        registerForActivityResult(EditImageContract()) {
        }
    //endregion

    //region Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenScaffold {
                // SaveWorkoutSessionComposable is built with this activity and then invoked to
                // emit the screen inside the scaffold.
                SaveWorkoutSessionComposable(this)()
            }
        }
    }
    //endregion

    companion object {
        /** Read by the dispatchers' case for this screen (WorkoutEventListener). */
        const val REQUEST_CODE = 0
    }
}

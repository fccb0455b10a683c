/*
 * Shows the save-to-my-workouts screen and maps its actions onto the activity: closing, reporting
 * a save, loading a photo, and asking for permissions. Both photo loading and permission requests
 * go through the activity's permissionLauncher with requiredPermissions. When permissions have
 * been revoked for good, the app's system settings page is opened instead.
 */
package com.zalnerix.workout.activities

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.gym.PermissionRevocationState
import app.workout.navigation.showSaveToMyWorkouts

internal class SaveWorkoutSessionComposable(
    private val activity: SaveWorkoutSessionActivity,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val navController = rememberNavController()

        showSaveToMyWorkouts(
            saveToMyWorkoutsViewModel = activity.viewModel,
            navController = navController,
            closeActivity = {
                activity.finish()
            },
            onClickSaved = {
                val returnIntent = Intent().apply {
                    // A successful save returns RESULT_OK with WORKOUT_SAVED set to true. The
                    // close path just finishes, without setting a result.
                    putExtra("WORKOUT_SAVED", true)
                }
                activity.setResult(RESULT_OK, returnIntent)
                activity.finish()
            },
            openLoadPhoto = { photoActions ->
                with(activity) {
                    // photoActions is stored before the permission request, so it is set by the
                    // time permissionLauncher delivers its result.
                    activity.photoActions = photoActions
                    permissionLauncher.launch(requiredPermissions)
                }
            },
            openRequestPermissions = { requestPermissions ->
                when(requestPermissions) {
                    // Once permissions are revoked for good, a new request cannot show a prompt,
                    // so the user is sent to the app's details page in system settings.
                    PermissionRevocationState.SOME_OR_ALL_PERMISSIONS_REVOCATED_PERMANENT -> {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            addFlags(FLAG_ACTIVITY_NEW_TASK)
                            // A package URI built from packageName makes the settings page open
                            // for this app.
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                        activity.startActivity(intent)
                    }
                    else -> {
                        // Any other revocation state asks for the permissions again.
                        activity.permissionLauncher.launch(activity.requiredPermissions)
                    }
                }
            }
        )

    }
}

/*
 * Hosts the profile tab's navigation graph, which has one destination, the profile screen, and
 * turns that screen's callbacks into explicit Intents that start other activities. Data reaches
 * those activities only as Bundle extras under string keys, so each receiving activity must read
 * the same key names. The caller supplies the hosting Activity, while the context defaults to the
 * composition's local context and the view model is resolved through Koin. Callbacks that bring no
 * data start their activity with a plain Intent and no extras. The permission-settings callback
 * differs: it opens the system's details page for this app's package, started from the activity
 * with a new-task flag.
 */
package app.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.composable
import androidx.navigation.compose.rememberNavController
import app.profile2.ProfileScreen
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.health.ui.activities.ManualRegisterWeightActivity
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import com.zalnerix.health.ui.activities.WeightHistoryActivity
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import com.zalnerix.qr.ui.QrActivity
import com.zalnerix.settings.ui.SettingsActivity
import com.zalnerix.training.calendar.activity.CalendarDetailsActivity
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import com.zalnerix.wallet.activity.WalletComposeActivity
import com.zalnerix.workout.activities.WorkoutDetailsInCalendarActivity
import org.koin.androidx.compose.koinViewModel
import profile.progress.ProfileNameViewModel

/**
 * The activity has no default, so every caller must pass one; it is handed to the screen and also
 * starts the system settings Intent.
 */
@Composable
fun ProfileNavHost(
    navController: NavHostController = rememberNavController(),
    activity: Activity,
    context: Context = LocalContext.current,
    viewModel: ProfileNameViewModel = koinViewModel<ProfileNameViewModel>()
) {
    // The start destination is the home route's pattern, so the graph always opens on the profile
    // screen.
    NavHost(
        navController = navController,
        startDestination = ProfileRoutes.profileHome.routePattern
    ) {
        // This composable overload is the app's own and takes a NavRoute rather than a raw route
        // string.
        composable(ProfileRoutes.profileHome) {
            // Each lambda below runs on a user action and starts a separate activity rather than
            // navigating inside this graph.
            ProfileScreen(
                profileViewModel = viewModel,
                activity = activity,
                onClickQR = {
                    context.startActivity(Intent(context, QrActivity::class.java))
                },
                onClickSettings = {
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                },
                onClickWallet = {
                    context.startActivity(Intent(context, WalletComposeActivity::class.java))
                },
                onClickOption = { healthTestArguments ->
                    if (healthTestArguments.typeHealthTest == ProfileTabCustomizationType.WEIGING_HISTORY) {
                        // Only the weighing-history type opens this activity, and it gets no
                        // arguments; every other option type goes to the health test screen.
                        context.startActivity(Intent(context, WeightHistoryActivity::class.java))
                    } else {
                        // The whole arguments object travels as a Parcelable, so the health test
                        // activity must read it under the key "healthTestArguments".
                        val intent = Intent(context, HealthTestActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("healthTestArguments", healthTestArguments)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                },
                onClickRegisterWeight = {
                    context.startActivity(Intent(context, RegisterWeightActivity::class.java))
                },
                onClickManualRegisterWeight = {
                    context.startActivity(Intent(context, ManualRegisterWeightActivity::class.java))
                },
                onClickWorkout = { idWorkout ->
                    val intent = Intent(context, WorkoutDetailsInCalendarActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("workoutId", idWorkout)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                },
                onClickSession = { log ->
                    log.session?.let { session ->
                        val intent = Intent(context, CalendarDetailsActivity::class.java)
                        // Reached only when log.session is non-null; for a log without a session
                        // the let block is skipped and the click does nothing.
                        val bundle = Bundle()
                        // The logType is fixed at 1 here, while the activity-or-sport branch below
                        // sends other logType values to the same activity.
                        bundle.putInt("logType", 1)
                        bundle.putParcelable("session", session)
                        bundle.putString("urlImage", log.urlSession)
                        bundle.putString("urlImageBackground", log.urlSessionBackground)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                },
                onClickActivityOrSport = { exercise ->
                    val intent = Intent(context, CalendarDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("logType", when (exercise.idTypeWorkout) {
                        in 5..7 -> exercise.idTypeWorkout
                        // Traced: idTypeWorkout 6 gives logType 6, 13 gives 13, and 4 or 8 gives
                        // 0; only 5, 6, 7 and 13 pass through unchanged.
                        13 -> 13
                        else -> 0
                    })
                    bundle.putParcelable("exercise", exercise)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                },
                onAddNewActivity = { dateInMillis ->
                    val intent = Intent(context, RegisterLogsInCalendarActivity::class.java)
                    val bundle = Bundle()
                    bundle.putLong("timeInMillis", dateInMillis)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                },
                onClickPermissionSettings = {
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(FLAG_ACTIVITY_NEW_TASK)

                    val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivity(intent)
                }
            )
        }
    }
}

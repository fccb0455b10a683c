/*
 * Shows a booking's external activity in its own navigation host and asks for confirmation before
 * cancelling it. The host starts on the activity screen, which gets the same controller as its
 * navigator, and the cancel route draws a warning dialog. Choosing yes asks the view model to
 * cancel. The view model's cancelled flag, collected here, then closes the whole flow through
 * onClickClose. Choosing no pops the dialog's route, which returns to the activity screen.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.diary.ui.ExternalActivitiesScreen
import app.externalactivity.cancelExternalActivity
import app.externalactivity.ExternalActivityViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import kotlinx.coroutines.launch
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import nav.externalactivities.NavExternalActivitiesArgs
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun BookingScreen(
    navController: NavHostController,
    args: NavExternalActivitiesArgs,
    onClickClose: () -> Unit,
    viewModel: ExternalActivityViewModel = koinViewModel()
) {
    // Collected as Compose state, so a change of the flag recomposes this function and restarts
    // the effect below with the new key.
    val isCancelledState = viewModel.cancelledStateFlow.collectAsState()
    // Keyed on the flag, so onClickClose fires once when the flag becomes true.
    LaunchedEffect(isCancelledState.value) {
        if (isCancelledState.value) {
            onClickClose()
        }
    }

    NavHost(
        navController = navController,
        startDestination = ActivityTypes.externalActivity.route,
    ) {
        composable(
            route = ActivityTypes.externalActivity.route
        ) {
            ExternalActivitiesScreen(args = args, onClickClose = onClickClose, navigator = navController)
        }

        composable(
            route = ActivityTypes.cancelActivity.route
        ) {
            // The dialog is always visible while its route is shown. Its body uses the appointment
            // text when the booking action's idType is 4 and the external activity message
            // otherwise.
            LevelResultDialog(
                isVisible = true,
                dialogScreenConfig = ErrorScreenState(
                    title = stringResource(R.string.txt_question_cancel_reservation),
                    subtitle = stringResource(R.string.txt_warning),
                    body = if (args.bookingAction.idType == 4)
                        stringResource(R.string.txt_cancel_appointment_explanation)
                    else
                        stringResource(R.string.txt_cancel_external_activity_msg),
                    primaryText = stringResource(R.string.btn_txt_yes),
                    secondaryText = stringResource(R.string.btn_txt_no),
                    onPrimary = {
                        if (args.bookingAction.idTask != null && args.bookingAction.idStaffAssignTask != null) {
                            // The cancel runs only when both the task id and the assigned staff id
                            // are present; otherwise yes does nothing. It is launched in the view
                            // model's scope rather than the composition's, so leaving the dialog
                            // does not stop it.
                            viewModel.viewModelScope.launch {
                                viewModel.cancelExternalActivity(
                                    activityType = args.bookingAction.idType!!,
                                    externalActivityId = args.bookingAction.idTask!!,
                                    userId = args.bookingAction.idStaffAssignTask!!,
                                )
                            }
                        }
                    },
                    onSecondary = {
                        navController.popBackStack()
                    }
                ),
                type = LevelResultScreen.WARNING
            )
        }
    }
}

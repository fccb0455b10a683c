package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.diary.ui.ExternalActivityScreen
import app.externalactivity.CancelExternalActivityContinuation
import app.externalactivity.ExternalActivityViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import kotlinx.coroutines.launch
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import nav.externalactivities.ExternalActivitiesArgs
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun BookingScreen(
    navController: NavController,
    args: ExternalActivitiesArgs,
    onClickClose: () -> Unit,
    viewModel: ExternalActivityViewModel = koinViewModel()
) {
    // Collected as state so a cancellation from either destination triggers the close callback on
    // the next recomposition.
    val isCancelledState = viewModel.cancelledStateFlow.collectAsState()
    // Runs during composition, so onClickClose fires on every recomposition while the flag stays
    // true.
    if (isCancelledState.value) {
        onClickClose()
    }

    // Nested host: the external activity screen is the start destination and the cancel dialog is
    // reached by navigating to its route.
    NavHost(
        navController = navController,
        startDestination = ActivityTypes.externalActivity.route,
    ) {
        composable(
            route = ActivityTypes.externalActivity.route
        ) {
            ExternalActivityScreen(args = args, onClickClose = onClickClose, navController = navController)
        }

        composable(
            route = ActivityTypes.cancelActivity.route
        ) {
            // Always shown while this destination is active; leaving happens only through confirm
            // or dismiss.
            LevelResultDialog(
                showResult = true,
                levelResultDialogUIModel = ErrorScreenState(
                    title = stringResource(R.string.txt_question_cancel_reservation),
                    errorTitle = stringResource(R.string.txt_warning),
                    errorMessage = if (args.bookingAction.idType == 4)
                        stringResource(R.string.txt_cancel_appointment_explanation)
                    else
                        stringResource(R.string.txt_cancel_external_activity_msg),
                    confirmText = stringResource(R.string.btn_txt_yes),
                    cancelText = stringResource(R.string.btn_txt_no),
                    onConfirm = {
                        if (args.bookingAction.idTask != null && args.bookingAction.idStaffAssignTask != null) {
                            // Launched in the view model scope so the cancellation outlives this
                            // dialog's composition; nothing is launched when either id is null.
                            viewModel.viewModelScope.launch(
                                block = CancelExternalActivityContinuation(
                                    idType = args.bookingAction.idType,
                                    idTask = args.bookingAction.idTask!!,
                                    idStaffAssignTask = args.bookingAction.idStaffAssignTask!!,
                                    viewModel = viewModel
                                )
                            )
                        }
                    },
                    onDismiss = {
                        navController.navigate(ActivityTypes.externalActivity.route)
                    }
                ),
                levelResultScreen = LevelResultScreen.WARNING
            )
        }
    }
}

package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen for reviewing a workout before assigning it.
 * Shows the workout details and provides an "assign" button.
 * Handles success/warning/error dialogs.
 */
@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    onClickNavToHistorical: (historicalTemplateId: String, selfAssignedWorkoutId: String?) -> Unit,
    workoutTemplateId: String,
    exerciseUi: app.workout.navigation.ExerciseForDetailExercise,
    viewModel: SelfAssignedDetailExerciseViewModel = koinViewModel { parametersOf(workoutTemplateId) },
    onActionAssignedWorkoutSuccess: (idWorkout: String) -> Unit,
) {
    // Every dialog below reads from this single collected state, so each one shows only while its
    // own field in the state is set.
    val uiState by viewModel.uiStateFlow.collectAsState()

    val settings = viewModel.settings
    val regionalConfig: com.zalnerix.common.entities.api.RegionalConfigurationDataSettings = settings.getRegionalConfiguration()
    val customApp = settings.customAppRepository
    val backgroundColor = customApp.getPrimaryColorLong()
    val contentColor = customApp.getButtonTextColorLong()

    Scaffold(
        modifier = Modifier,
        bottomBar = {
            AssignButton(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                titleButton = stringResource(id = R.string.btn_txt_assign_workout),
                enabled = true,
                onAssignWorkoutClick = { viewModel.refreshUiState() }
            )
        }
    ) { innerPadding ->
        ExerciseDetailScreen(
            onBackClick = onBackClick,
            isLoading = uiState.loading,
            backgroundColor = backgroundColor,
            exerciseForDetail = exerciseUi,
            regionalConfig = regionalConfig,
            onClickNavToHistorical = SelectedNameCallback(
                onClickNavToHistorical = onClickNavToHistorical,
                exerciseDetail = exerciseUi
            ),
            modifier = Modifier.padding(innerPadding)
        )
    }

    // On success, the id is forwarded only if the state holds one; the dialog is closed in either
    // case.
    LevelResultDialog(
        dataToShow = uiState.successAssignedWorkout,
        errorScreen = ErrorScreenState(
            title = stringResource(R.string.txt_congratulations),
            errorMessage = stringResource(R.string.txt_workout_assigned),
            message = stringResource(R.string.txt_msg_workout_assigned),
            msgButtonLeft = stringResource(R.string.btn_txt_it_is_understood),
            onButtonClick1 = {
                viewModel.closeDialog()
                uiState.idAssignedWorkout?.let { onActionAssignedWorkoutSuccess.invoke(it) }
            }
        ),
        levelResultScreen = LevelResultScreen.SUCCESS
    )

    // Choosing yes closes the warning and repeats the assign request; choosing no only closes it.
    LevelResultDialog(
        dataToShow = uiState.hasAPreviousWorkout,
        errorScreen = ErrorScreenState(
            title = stringResource(R.string.txt_warning),
            errorMessage = stringResource(R.string.txt_already_have_a_workout),
            message = stringResource(R.string.txt_already_have_a_workout_msg),
            msgButtonLeft = stringResource(id = R.string.btn_txt_yes),
            msgButtonRight = stringResource(id = R.string.btn_txt_no),
            onButtonClick1 = {
                viewModel.closeDialog()
                viewModel.requestAssignedWorkout()
            },
            onButtonClick2 = { viewModel.closeDialog() }
        ),
        levelResultScreen = LevelResultScreen.WARNING
    )

    // Retrying calls saveSelfAssignedWorkout, not requestAssignedWorkout, so it restarts the save
    // path rather than the path after confirmation.
    LevelResultDialog(
        dataToShow = uiState.errorRequest,
        errorScreen = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            errorMessage = stringResource(R.string.txt_something_didnt_go_well),
            message = stringResource(R.string.msg_impossible_to_perform_the_action),
            bottomMessage = stringResource(R.string.msg_remember_connection_status),
            msgButtonLeft = stringResource(id = R.string.btn_txt_try_again),
            onButtonClick1 = {
                viewModel.closeDialog()
                viewModel.saveSelfAssignedWorkout()
            }
        ),
        levelResultScreen = LevelResultScreen.ERROR
    )
}

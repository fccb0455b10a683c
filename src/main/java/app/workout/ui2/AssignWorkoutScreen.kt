/*
 * Two overloads of a Compose screen for self-assigning a workout template. Each uses a Koin view
 * model built with the template id. The overload taking goToDetailWorkout shows the whole workout
 * in a bottom sheet. The overload taking an exercise shows one exercise's detail with an assign
 * button in the bottom bar. Both collect uiStateFlow, read colors and regional settings from the
 * view model's settings, and show success, warning and error dialogs whose visibility comes from
 * state flags; every dialog button calls closeDialog before any follow-up request or callback.
 */
package app.workout.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import app.workout.navigation.ExerciseForDetailExercise
import app.workout.coroutines.PreviewSelfAssignedWorkoutViewModel
import app.workout.coroutines.SelfAssignedDetailExerciseViewModel
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import workout.ui.ExerciseDetailScreen
import workout.ui.WorkoutBottomSheet
import com.proyecto.elcomplex.tgcustom.R

/**
 * Workout-level overload: the default view model receives workoutTemplateId through parametersOf,
 * and onShowDetailExercise is forwarded together with that same template id.
 */
@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    workoutTemplateId: String,
    goToDetailWorkout: Boolean,
    viewModel: PreviewSelfAssignedWorkoutViewModel = koinViewModel { parametersOf(workoutTemplateId) },
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    onShowDetailExercise: (ExerciseForDetailExercise, String) -> Unit,
) {
    // Every emission of uiStateFlow recomposes the screen; the sheet, all three dialogs and the
    // error toast read this one snapshot.
    val uiStateResult by viewModel.uiStateFlow.collectAsState()
    // Seeded once from goToDetailWorkout; remember keeps it across recompositions, so a later
    // change of that parameter does not reset it. It is flipped by the favorite toggle and flipped
    // back by the error block at the end.
    var showWorkoutDetail by remember { mutableStateOf(goToDetailWorkout) }
    // Settings are read on each recomposition, not remembered; the custom app repository supplies
    // the two colors and the header image.
    val regionalConfig: RegionalConfigurationDataSettings = viewModel.settings.getRegionalSettings()
    val cApp = viewModel.settings.customAppRepository
    val primaryColor = cApp.getPrimaryColorLong()
    val buttonTextColor = cApp.getButtonTextColorLong()
    val headerImageUrl = cApp.getStartImageUrl()
    val context: Context = LocalContext.current
    val workoutData: WorkoutUiData? = uiStateResult.data

    // While loading, the sheet is read-only. A checked change flips showWorkoutDetail at once and
    // requests favorite = newValue; if favoriteIsError follows, the error block flips it back,
    // e.g. false goes to true on check and returns to false on failure. Tapping self-assign only
    // calls changeShowDialog and sends no assignment request.
    WorkoutBottomSheet(
        isFinished = showWorkoutDetail,
        containerColor = Color(primaryColor.toULong()),
        contentColor = Color(buttonTextColor.toULong()),
        customWorkoutPhoto = headerImageUrl,
        onBackClick = onBackClick,
        isReadOnly = uiStateResult.loading,
        isEditable = true,
        workoutData = workoutData,
        settings = regionalConfig,
        onCheckedChange = { newValue ->
            showWorkoutDetail = !showWorkoutDetail
            viewModel.requestSetFavoriteWorkout(newValue)
        },
        onShowDetailExercise = {
            onShowDetailExercise(it, workoutTemplateId)
        },
        onSelfAssignedClick = {
            viewModel.changeShowDialog()
        },
    )

    // Success dialog: the button closes it and calls onActionAssinedWorkoutSuccess only when
    // idAssignedWorkout is non-null; otherwise only the dialog closes.
    LevelResultDialog(
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            body = stringResource(R.string.txt_msg_workout_assigned),
            primaryText = stringResource(R.string.btn_txt_it_is_understood),
            onPrimary = {
                viewModel.closeDialog()
                uiStateResult.idAssignedWorkout?.let { onActionAssinedWorkoutSuccess(it) }
            },
        ),
        type = LevelResultScreen.SUCCESS,
        isVisible = uiStateResult.successAssignedWorkout,
    )

    // Shown while hasAPreviousWorkout is set; requestAssignedWorkout is called only from Yes,
    // after closing, while No only closes.
    LevelResultDialog(
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            body = stringResource(R.string.txt_already_have_a_workout_msg),
            primaryText = stringResource(R.string.btn_txt_yes),
            secondaryText = stringResource(R.string.btn_txt_no),
            onPrimary = {
                viewModel.closeDialog()
                viewModel.requestAssignedWorkout()
            },
            onSecondary = {
                viewModel.closeDialog()
            },
        ),
        type = LevelResultScreen.WARNING,
        isVisible = uiStateResult.hasAPreviousWorkout,
    )

    // The try-again button here only calls closeDialog and repeats no request, whereas the
    // exercise overload also calls saveSelfAssignedWorkout.
    LevelResultDialog(
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            body = stringResource(R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(R.string.msg_remember_connection_status),
            primaryText = stringResource(R.string.btn_txt_try_again),
            onPrimary = {
                viewModel.closeDialog()
            }
        ),
        type = LevelResultScreen.ERROR,
        isVisible = uiStateResult.errorRequestAssignWorkout,
    )

    // Runs during composition while either error flag is set: shows a long toast, undoes the
    // favorite flip only for favoriteIsError, then calls resetFavoriteStatus; while the flags stay
    // set, every recomposition shows the toast again.
    if (uiStateResult.favoriteIsError || uiStateResult.errorRequestWorkoutData) {
        Toast.makeText(
            context,
            stringResource(R.string.txt_generic_error_message),
            Toast.LENGTH_LONG,
        ).show()
        if (uiStateResult.favoriteIsError) {
            showWorkoutDetail = !showWorkoutDetail
        }
        viewModel.resetFavoriteStatus()
    }
}

/**
 * Screen for reviewing a workout before assigning it.
 * Shows the workout details and provides an "assign" button.
 * Handles success/warning/error dialogs.
 */
@Composable
fun AssignWorkoutScreen(
    onBackClick: () -> Unit,
    onClickNavToHistorical: (idExercise: String, titleExercise: String) -> Unit,
    workoutTemplateId: String,
    exerciseUi: ExerciseForDetailExercise,
    viewModel: SelfAssignedDetailExerciseViewModel = koinViewModel { parametersOf(workoutTemplateId) },
    onActionAssignedWorkoutSuccess: (idWorkout: String) -> Unit,
) {
    // Exercise-level overload: the view model is keyed by workoutTemplateId, while exerciseUi is
    // only displayed and handed to the history callback.
    val uiState by viewModel.uiStateFlow.collectAsState()

    val settings = viewModel.settings
    val regionalConfig: RegionalConfigurationDataSettings = settings.getRegionalSettings()
    // The primary color serves both as the button background and as the detail screen's color;
    // both Long values are passed on unconverted.
    val customApp = settings.customAppRepository
    val backgroundColor = customApp.getPrimaryColorLong()
    val contentColor = customApp.getButtonTextColorLong()

    // The bottom-bar button is always enabled, even while loading, and each tap calls
    // saveSelfAssignedWorkout; innerPadding keeps the detail content clear of that bar.
    Scaffold(
        modifier = Modifier,
        bottomBar = {
            AssignButton(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                titleButton = stringResource(id = R.string.btn_txt_assign_workout),
                enabled = true,
                onAssignWorkoutClick = { viewModel.saveSelfAssignedWorkout() }
            )
        }
    ) { innerPadding ->
        ExerciseDetailScreen(
            onBackClick = onBackClick,
            isLoading = uiState.loading,
            color = backgroundColor,
            exerciseUi = exerciseUi,
            settings = regionalConfig,
            onClickNavToHistorical = SelectedNameCallback(
                onConfirm = onClickNavToHistorical,
                state = exerciseUi
            ),
            modifier = Modifier.padding(innerPadding)
        )
    }

    // The button calls onActionAssignedWorkoutSuccess only when idAssignedWorkout in this
    // composition's snapshot is non-null.
    LevelResultDialog(
        isVisible = uiState.successAssignedWorkout,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_congratulations),
            subtitle = stringResource(R.string.txt_workout_assigned),
            body = stringResource(R.string.txt_msg_workout_assigned),
            primaryText = stringResource(R.string.btn_txt_it_is_understood),
            onPrimary = {
                viewModel.closeDialog()
                uiState.idAssignedWorkout?.let { onActionAssignedWorkoutSuccess.invoke(it) }
            }
        ),
        type = LevelResultScreen.SUCCESS
    )

    // Same confirmation flow as the workout overload: Yes closes and calls requestAssignedWorkout,
    // No only closes.
    LevelResultDialog(
        isVisible = uiState.hasAPreviousWorkout,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_warning),
            subtitle = stringResource(R.string.txt_already_have_a_workout),
            body = stringResource(R.string.txt_already_have_a_workout_msg),
            primaryText = stringResource(id = R.string.btn_txt_yes),
            secondaryText = stringResource(id = R.string.btn_txt_no),
            onPrimary = {
                viewModel.closeDialog()
                viewModel.requestAssignedWorkout()
            },
            onSecondary = { viewModel.closeDialog() }
        ),
        type = LevelResultScreen.WARNING
    )

    // Shown while errorRequest is set; try again closes the dialog first and then repeats the
    // whole save.
    LevelResultDialog(
        isVisible = uiState.errorRequest,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            body = stringResource(R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = {
                viewModel.closeDialog()
                viewModel.saveSelfAssignedWorkout()
            }
        ),
        type = LevelResultScreen.ERROR
    )
}

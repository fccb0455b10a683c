package workout.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import workout.ui.WorkoutBottomSheet

/**
 * Screen for one workout: shows the bottom sheet and, on load failure, an error dialog whose retry
 * reloads data.
 */
@Composable
fun WorkoutDetail(
    workoutId: String,
    onBackClick: () -> Unit,
    viewModel: WorkoutDetailsInCalendarViewModel = getViewModel {
        // workoutId is passed as a Koin parameter to the ViewModel definition.
        parametersOf(
            workoutId
        )
    },
    onClickDetails: (ExerciseForDetailExercise) -> Unit
) {
    // Collection follows the lifecycle, so updates stop while the screen is not at least started.
    val viewState: WorkoutDetailsInCalendarViewModel.WorkoutState by viewModel.state.collectAsStateWithLifecycle()
    val customApp = viewModel.settingsRepository.customAppRepository
    val primaryColor = customApp.getPrimaryColorLong()
    val buttonTextColor = customApp.getButtonTextColorLong()
    val myWorkoutPlaceHolder = customApp.startImageUrl

    WorkoutBottomSheet(
        onBackClick = onBackClick,
        colorPrimary = primaryColor,
        colorButtonText = buttonTextColor,
        workoutPlaceHolder = myWorkoutPlaceHolder,
        isCompleted = viewState.data?.isFavorite ?: false,
        isLoading = viewState.loading,
        regionalConfigurationSettings = viewModel.settingsRepository.getRegionalConfigurationSettings(),
        workout = viewState.data,
        isMLEnabled = false,
        onChangeFavoriteWorkoutValue = EmptyBooleanAction,
        clickOnDetails = onClickDetails,
        clickOnCancel = EmptyAction
    )

    // Rebuilt on each recomposition so string resources follow the current configuration.
    val errorState = ErrorScreenState(
        titleError = stringResource(R.string.txt_ops),
        descriptionError = stringResource(R.string.txt_something_didnt_go_well),
        errorText = stringResource(R.string.msg_impossible_to_perform_the_action),
        tipText = stringResource(R.string.msg_remember_connection_status),
        buttonText = stringResource(R.string.btn_txt_try_again),
        clickButton = {
            viewModel.initData()
        },
        onBackClick = onBackClick,
        closeButton = true
    )

    // Visibility is driven by errorLoading; the dialog sits after the sheet so it draws on top.
    LevelResultDialog(
        state = viewState.errorLoading,
        levelResultScreen = LevelResultScreen.ERROR,
        errorState = errorState
    )
}

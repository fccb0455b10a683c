/*
 * Shows a workout read-only in WorkoutBottomSheet and adds a retry dialog for when loading fails.
 * The view model comes from Koin with the workout id as its parameter. Its state flow is collected
 * with lifecycle awareness, so each new state recomposes both the sheet and the dialog. Theme
 * colors and the placeholder image come from the view model's settings repository.
 */
package workout.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.workout.coroutines.WorkoutDetailsInCalendarViewModel
import app.workout.coroutines.initData
import app.workout.navigation.ExerciseForDetailExercise
import com.proyecto.elcomplex.tgcustom.R
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import workout.ui.EmptyAction
import workout.ui.WorkoutBottomSheet

@Composable
fun WorkoutDetail(
    workoutId: String,
    onBackClick: () -> Unit,
    viewModel: WorkoutDetailsInCalendarViewModel = getViewModel {
        // Koin passes workoutId to the view model's definition as a parameter; if the caller
        // supplies a viewModel, this lookup never runs.
        parametersOf(
            workoutId
        )
    },
    onClickDetails: (ExerciseForDetailExercise) -> Unit
) {
    val viewState: WorkoutDetailsInCalendarViewModel.WorkoutDetailsInCalendarState by viewModel.state.collectAsStateWithLifecycle()
    val customApp = viewModel.settingsRepository.customAppRepository
    val primaryColor = customApp.getPrimaryColorLong()
    val buttonTextColor = customApp.getButtonTextColorLong()
    val myWorkoutPlaceHolder = customApp.getStartImageUrl()
    val coroutineScope = rememberCoroutineScope()

    // Color's ULong constructor reads Compose's packed color value, so the stored Longs must
    // already use that packing. Editing is off, and the toggle and self-assign callbacks do
    // nothing. When data is null, the workout shows as not finished.
    WorkoutBottomSheet(
        onBackClick = onBackClick,
        containerColor = Color(primaryColor.toULong()),
        contentColor = Color(buttonTextColor.toULong()),
        customWorkoutPhoto = myWorkoutPlaceHolder,
        isFinished = viewState.data?.isFavorite ?: false,
        settings = viewModel.settingsRepository.getRegionalSettings(),
        workoutData = viewState.data,
        isEditable = false,
        onCheckedChange = EmptyBooleanAction,
        onShowDetailExercise = onClickDetails,
        onSelfAssignedClick = EmptyAction
    )

    // Retry reruns initData in a scope tied to this composition, so a pending retry is cancelled
    // if the screen leaves. Close goes back, like the sheet's back action.
    val errorState = ErrorScreenState(
        title = stringResource(R.string.txt_ops),
        subtitle = stringResource(R.string.txt_something_didnt_go_well),
        body = stringResource(R.string.msg_impossible_to_perform_the_action),
        detail = stringResource(R.string.msg_remember_connection_status),
        primaryText = stringResource(R.string.btn_txt_try_again),
        onPrimary = {
            coroutineScope.launch { viewModel.initData() }
        },
        onClickClose = onBackClick,
        isClose = true
    )

    // The dialog is visible only while the state reports errorLoading.
    LevelResultDialog(
        isVisible = viewState.errorLoading,
        dialogScreenConfig = errorState,
        type = LevelResultScreen.ERROR
    )
}

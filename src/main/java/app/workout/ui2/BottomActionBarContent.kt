package app.workout.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.components.TwoTextRow
import app.workout.coroutines.DetailExerciseEditableViewModel
import app.workout.options.BottomSheetType as ElementsToSheetModalOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope

/**
 * Footer with the options button and the validate / add series button.
 *
 * @param isInSeries Whether the exercise is in series mode; selects the text and the action of the
 * second button.
 * @param isSeriesLimitReached When true while [isInSeries] is true (the exercise has 50 series), the second button is disabled.
 * @param containerColor Color of the footer background.
 * @param contentColor Color of the contents within the footer.
 * @param viewModel The view model instance holding the exercise logic.
 * @param scope Coroutine scope used by the options action.
 * @param stateHolder UI state of the exercise detail, used by the options action.
 * @param optionsState Options shown in the bottom sheet.
 * @param sheetState State of the bottom sheet that shows the options.
 * @param onItemClick Called with the exercise once it has been marked as complete.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomActionBarContent(
    isInSeries: Boolean,
    isSeriesLimitReached: Boolean,
    containerColor: Color,
    contentColor: Color,
    viewModel: DetailExerciseEditableViewModel,
    scope: CoroutineScope,
    stateHolder: State<DetailExerciseEditableViewModel.DetailExercisedWorkoutTemplateUiState>,
    optionsState: MutableState<ElementsToSheetModalOptions>,
    sheetState: ModalBottomSheetState,
    onItemClick: (WorkoutExerciseItem) -> Unit
) {
    // The options button always stays enabled. The second button's enabled state, label and action
    // all depend on isInSeries.
    TwoTextRow(
        modifier = Modifier.fillMaxWidth(),
        firstEndText = stringResource(R.string.txt_options),
        onFirstEndClick = ExerciseClickAction(
            viewModel = viewModel,
            scope = scope,
            stateHolder = stateHolder,
            optionsState = optionsState,
            sheetState = sheetState
        ),
        secondEndText =
        /**
         * Function that changes the saving button description based on whether you are in the process
         * of exercise serialization, or not.
         */
        if (!isInSeries) stringResource(id = R.string.btn_txt_validate_label)
        else stringResource(id = R.string.btn_txt_add_series),
        onSecondEndClick = ExerciseCompleteAction(
            isChecked = isInSeries,
            viewModel = viewModel,
            onResult = onItemClick
        ),
        outerEnd = true,
        containerColor = containerColor,
        contentColor = contentColor,
        enable = !isInSeries || !isSeriesLimitReached
    )
}

package app.workout.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import app.gym.SportType
import app.ui.components.SelectionState
import app.ui.theme.bodyTextStyle
import app.workout.coroutines.AddOrReplaceExerciseViewModel
import app.workout.filter.ExerciseFilterDialog
import app.workout.ui.exerciseBankItems
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import app.ui.components.ActionButton
import androidx.compose.ui.graphics.Color
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import app.repository.SettingsRepository
import app.ui.components.ToolbarConfig
import app.ui.components.header
import app.ui.components.TwoTextRow
import org.koin.androidx.compose.get

/**
 * Main screen for the exercise selection flow.
 *
 * Holds the selection, search and filter state, and shows the filter dialog
 * and the error dialog on top of [ExerciseSelectionContent].
 *
 * @param onBackPressed Callback triggered when the user presses the back icon.
 * @param sportType Sport type of the exercise being replaced; null when adding.
 * @param onClickInExercise Callback triggered when the user selects an exercise.
 * @param onClickConfirmExerciseSelected Callback triggered when the selection is confirmed.
 * @param viewModel ViewModel providing exercise data.
 */
@Composable
fun ExerciseSelectionScreen(
    onBackPressed: () -> Unit,
    sportType: SportType?,
    onClickInExercise: (ExerciseBankItem) -> Unit,
    onClickConfirmExerciseSelected: (List<ExerciseBankItem>) -> Unit,
    viewModel: AddOrReplaceExerciseViewModel = getViewModel(parameters = { parametersOf(sportType?.id ?: 5) }),
) {
    val buttonContainerColor = viewModel.settingsRepository.colors.primaryColor()
    val buttonContentColor = viewModel.settingsRepository.colors.secondaryColor()
    val uiState by viewModel.uiState.collectAsState()
    // Survives recomposition but not configuration changes or process death, because it uses
    // remember rather than rememberSaveable; a rotation empties the selection.
    val selectedItems = remember { mutableStateListOf<ExerciseBankItem>() }
    var searchQuery by remember { mutableStateOf("") }
    var showFilterDialog by remember { mutableStateOf(false) }

    // All state lives here; the content composable is stateless and only reports events back
    // through the callbacks.
    ExerciseSelectionContent(
        onBackPressed = onBackPressed,
        sportType = sportType,
        selectedIndex = uiState.currentIdTypeWorkout,
        isLoading = uiState.loading,
        buttonContainerColor = buttonContainerColor,
        buttonContentColor = buttonContentColor,
        hasActiveFilters = viewModel.selectedMuscleGroupIds.isNotEmpty(),
        searchQuery = searchQuery,
        onQueryChange = {
            searchQuery = it
            viewModel.filterExercise(searchQuery)
        },
        exercises = uiState.exerciseList,
        selectedExercises = selectedItems,
        onResult = { (add, exercise) ->
            if (add) selectedItems.add(exercise)
            else selectedItems.remove(exercise)
        },
        onStateChange = {
            selectedItems.clear()
            viewModel.workoutTypeId = it.id
            viewModel.filterExercise(searchQuery)
        },
        onFilterClick = { showFilterDialog = true },
        onConfirmClick = { onClickConfirmExerciseSelected(selectedItems) },
        onExerciseClick = onClickInExercise,
        selectionLocked = sportType != null && selectedItems.size >= 1,
        selectedExerciseId = if (sportType != null && selectedItems.isNotEmpty()) selectedItems.first().id else -1,
        showError = uiState.errorNotData,
    )

    // Arguments are positional, so the order must match the dialog's parameters: visibility,
    // colors, dismiss, current filters, apply, then clear.
    ExerciseFilterDialog(
        showFilterDialog,
        buttonContainerColor,
        buttonContentColor,
        { showFilterDialog = false },
        viewModel.selectedMuscleGroupIds,
        { filters ->
            viewModel.selectedMuscleGroupIds.clear()
            // A new list instance is assigned rather than mutating in place, so readers holding
            // the property see a fresh object.
            val newFilters = ArrayList<Int>()
            newFilters.addAll(filters)
            viewModel.selectedMuscleGroupIds = newFilters
            // Re-runs the search with the current query so results reflect the new filters right
            // away.
            viewModel.filterExercise(searchQuery)
            showFilterDialog = false
        },
        {
            // Clearing resets the filters and searches again with the query kept.
            viewModel.selectedMuscleGroupIds.clear()
            viewModel.selectedMuscleGroupIds = ArrayList()
            viewModel.filterExercise(searchQuery)
            showFilterDialog = false
        },
    )

    // Shown on the same errorNotData flag that drives showError in the list; retry reloads the
    // exercises instead of repeating the search.
    LevelResultDialog(
        isVisible = uiState.errorNotData,
        dialogScreenConfig = ErrorScreenState(
            title = stringResource(R.string.txt_ops),
            subtitle = stringResource(R.string.txt_something_didnt_go_well),
            body = stringResource(R.string.msg_impossible_to_perform_the_action),
            detail = stringResource(R.string.msg_remember_connection_status),
            primaryText = stringResource(R.string.btn_txt_try_again),
            onPrimary = { viewModel.reloadExercises() },
        ),
        type = LevelResultScreen.ERROR,
    )
}

/**
 * Content layout of the exercise selection screen.
 *
 * Uses a [Scaffold] whose bottom bar holds the confirm button and whose
 * content is a [LazyColumn] with the exercise bank items.
 *
 * @param onBackPressed Callback triggered when the back button is pressed.
 * @param sportType Optional sport type for replace mode.
 * @param selectedIndex Id of the currently selected sport.
 * @param isLoading Whether the data is loading.
 * @param buttonContainerColor Container color of the bottom button.
 * @param buttonContentColor Content color of the bottom button.
 * @param hasActiveFilters Whether any filter is applied.
 * @param searchQuery Current search query.
 * @param onQueryChange Callback for search query changes.
 * @param exercises The list of exercises to display.
 * @param selectedExercises The list of currently selected exercises.
 * @param onResult Callback for exercise selection changes.
 * @param onStateChange Callback when sport state changes.
 * @param onFilterClick Callback when the filter button is clicked.
 * @param onConfirmClick Callback when confirm button is clicked.
 * @param onExerciseClick Callback when an exercise is clicked.
 * @param selectionLocked Whether an exercise is already chosen in replace mode.
 * @param selectedExerciseId Id of the exercise chosen in replace mode, or -1.
 * @param showError Whether the error state is active.
 */
@Composable
fun ExerciseSelectionContent(
    onBackPressed: () -> Unit,
    sportType: SportType? = null,
    selectedIndex: Int?,
    isLoading: Boolean,
    buttonContainerColor: Color,
    buttonContentColor: Color,
    hasActiveFilters: Boolean,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    exercises: List<ExerciseBankItem>,
    selectedExercises: List<ExerciseBankItem>,
    onResult: (Pair<Boolean, ExerciseBankItem>) -> Unit,
    onStateChange: (SportType) -> Unit,
    onFilterClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onExerciseClick: (ExerciseBankItem) -> Unit,
    selectionLocked: Boolean,
    selectedExerciseId: Int,
    showError: Boolean = false,
) {
    // The confirm button stays disabled until at least one exercise is selected; its label
    // switches between replace and add depending on whether sportType is set.
    Scaffold(
        bottomBar = {
            val buttonText = if (sportType != null)
                stringResource(R.string.btn_txt_replace_label)
            else
                stringResource(R.string.btn_txt_add_selected)

            ActionButton(
                color = buttonContainerColor,
                textColor = buttonContentColor,
                enabled = selectedExercises.isNotEmpty(),
                text = buttonText,
                onClick = onConfirmClick,
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The whole list body, including search, filters and error state, is emitted into this
            // single LazyColumn.
            exerciseBankItems(
                exercises = exercises,
                sportType = sportType,
                selectedExercises = selectedExercises,
                onExerciseClick = onExerciseClick,
                onFilterClick = onFilterClick,
                onBack = onBackPressed,
                searchQuery = searchQuery,
                onQueryChange = onQueryChange,
                isLoading = isLoading,
                buttonContainerColor = buttonContainerColor,
                selectionLocked = selectionLocked,
                selectedExerciseId = selectedExerciseId,
                showError = showError,
                onStateChange = onStateChange,
                onResult = onResult,
                selectedIndex = selectedIndex,
                hasActiveFilters = hasActiveFilters,
            )
        }
    }
}

/**
 * Displays an empty state message when no exercises match the search.
 */
@Composable
fun EmptySearchResult() {
    // Fixed 150.dp height keeps the message centred in a predictable area inside the scrolling
    // list.
    Box(
        modifier = Modifier.fillMaxWidth().height(150.dp),
    ) {
        Text(
            text = stringResource(R.string.txt_search_without_results),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp).align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = bodyTextStyle(),
        )
    }
}

/**
 * Checks if the given category ID is a special (non-sport) category.
 *
 * Special categories are 5 and 7.
 *
 * @param idCategory The category ID to check.
 * @return True if this is a special category, false otherwise.
 */
fun isSpecialCategory(idCategory: Int?): Boolean {
    // A null id matches neither value and returns false.
    return idCategory == 5 || idCategory == 7
}

/**
 * Determines the selection state for a sport type based on the current selection.
 *
 * @param sportType The sport type to check.
 * @param selectedIndex The id of the currently selected sport (null if none).
 * @param disable Whether the selection is disabled.
 * @return The appropriate [SelectionState] for this sport type.
 */
fun resolveSelectionState(
    sportType: SportType,
    selectedIndex: Int?,
    disable: Boolean,
): SelectionState {
    // Branch order matters: disable wins over any selection.
    return when {
        disable -> SelectionState.DISABLE
        // A null selection never matches, so no sport shows as selected.
        selectedIndex == null || selectedIndex != sportType.id -> SelectionState.UNSELECTED
        else -> SelectionState.SELECTED
    }
}

@Composable
fun SelectExerciseContent(
    exerciseSelected: WorkoutExerciseItem,
    exerciseList: List<WorkoutExerciseItem>,
    onBackPressed: () -> Unit,
    onClickResult: (WorkoutExerciseItem?) -> Unit,
    settingsRepository: SettingsRepository = get()
) {

    //The state of the selected exercise
    val selectedState = remember { mutableStateOf<WorkoutExerciseItem?>(null) }
    val selected by selectedState
    Scaffold(
        topBar = {
            header(
                toolbarConfig = ToolbarConfig(
                    titleText = stringResource(R.string.txt_load_import),
                    isBack = true,
                    onClickBack = onBackPressed,
                    colorComponent = Color.White
                )
            )
        },
        bottomBar = {
            TwoTextRow(
                modifier = Modifier.fillMaxWidth(),
                leftText = stringResource(R.string.btn_txt_cancel),
                onClickLeft = onBackPressed,
                rightText = stringResource(R.string.btn_txt_confirm),
                rightEnabled = selected != null,
                leftColor = settingsRepository.colors.primaryColor(),
                rightColor = settingsRepository.colors.secondaryColor(),
                onClickRight = { selected?.let(onClickResult) }
            )
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // exerciseSelected is the incoming item, not the local selection, so tapping a row
                // only changes what confirm returns.
                ExerciseListContent(
                    exercises = exerciseList,
                    exercise = exerciseSelected,
                    workoutState = settingsRepository,
                    index = settingsRepository.colors.getPrimary(),
                    listState = selectedState
                )(this)
            }
        }
    )
}

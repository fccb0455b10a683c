/*
 * Builds the new-workout editing screen from two state flows of the view model. One flow carries
 * the workout's items and loading flag; the other is the integration state, which gates loading
 * and drives the sync, QR and delete-confirmation dialogs. Screen-local choices live in remembered
 * mutable states: the open menu, the block dialog's config, the super-series dialog's config and
 * the multi-selection. The list, the bottom sheet, the bottom bar and the trailing dialogs all
 * read and write those states. toHandlerMenu turns the list's menu types into the ones the sheet's
 * handlers expect, finding a block by its order.
 */
package app.workout.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.components.LoadingIndicator
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.createNewBlock
import app.workout.coroutines.deleteExerciseToSuperSerie
import app.workout.coroutines.deleteExerciseWithIntegrationJob
import app.workout.coroutines.prepareCloneLoadCoroutine
import app.workout.coroutines.updateNameItemJob
import app.workout.ui.BlockEditDialogs
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.ui.EditSerieDialog
import app.workout.ui.EditSuperSetConfig
import app.workout.utils.ElementsToSheetModalOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import kotlinx.coroutines.launch
import levelresult.ConfirmDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import workout.ui.BlockClickAction
import workout.ui.WorkoutListContent
import workout.ui.WorkoutSessionBottomBar

/**
 * The new workout of CreateWorkoutActivity (buildWorkoutNavHost's second destination) over
 * [createNewWorkoutViewModel]: the list of the workout's entries; a block's, an exercise's and a
 * super-series' option menus run their handlers (BlockOptionsActionHandler, ExerciseOptionsActionHandler,
 * SuperSerieActionHandler), a menu opens through WorkoutSelectedLambda, and the bottom bar's finish runs
 * DeleteSelectionAction (the chosen entries' action, or the workout saved and [saveWorkout] with its id); a block or
 * super-series is edited from the list through WorkoutItemSelectionHandler.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showWorkoutScreen(
    closeActivity: () -> Unit,
    createNewWorkoutViewModel: CreateNewWorkoutViewModel,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    saveWorkout: (String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit
) {
    val viewModel = createNewWorkoutViewModel
    // collectAsState recomposes the screen on every emission of either flow; uiState feeds the
    // list and the menu flags, integrationState the loading gate and every dialog after the
    // layout.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val integrationState by viewModel.integrationStateFlow.collectAsState()

    // The sheet starts hidden; this one state object is handed to openMenu and to every handler,
    // so showing and hiding always act on the same sheet.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val settingsRepo = viewModel.settingsRepository
    // Colours are read from the settings repository on each composition and passed on either as
    // Color or as the Long of their packed value (value.toLong()), depending on what the receiving
    // component takes.
    val primaryColor = settingsRepo.colors.primaryColor()
    val secondaryColor = settingsRepo.colors.secondaryColor()
    // The menu the sheet shows; each handler casts it back to its own menu, so it stays put until an
    // action is tapped.
    val sheetOption = remember { mutableStateOf<ElementsToSheetModalOptions?>(null) }
    // Null keeps the block dialog closed; a non-null config, set by ADD_BLOCK below or by the
    // handlers that receive this state, opens it.
    val showEditBlockDialog = remember { mutableStateOf<CreateAndEditBlockConfig?>(null) }
    // Unlike the block dialog this state is never null: a default EditSuperSetConfig stands for a
    // closed dialog, and both dismiss and confirm reset it to that default.
    val showEditSuperSerie = remember { mutableStateOf(EditSuperSetConfig()) }
    // Non-null while entries are being chosen for a multi-entry action; it switches what a list
    // tap does, what the bottom bar shows and what back does.
    val showSelectedElement = remember { mutableStateOf<ActionsInWorkout?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Read here in composable scope, because the action objects it is handed to are plain
    // functions that cannot call stringResource themselves.
    val superSerieLabel = stringResource(id = R.string.txt_superserie_label)

    // openMenu is the single way a menu opens: the list's menu taps, block clicks and the bottom
    // bar's options all call it with the menu to show.
    val openMenu = WorkoutSelectedLambda(coroutineScope, sheetOption, modalBottomSheetState)
    // The same finishAction serves the sheet's SAVE_TO_MY_WORKOUTS entry and the bottom bar's
    // finish, so saving behaves alike from both places.
    val finishAction = DeleteSelectionAction(
        showSelectedElement,
        viewModel,
        superSerieLabel,
        SearchQueryHandler(viewModel, saveWorkout)
    )

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // option is a local copy so each branch can smart-cast it and read its fields; any
                // other subclass, and null, leaves the sheet empty.
                when (val option = sheetOption.value) {
                    is ElementsToSheetModalOptions.WorkoutOptionMenu -> {
                        // Only exercises and super-series count for saving and grouping, so a
                        // workout holding only blocks has items but hasExercises is false.
                        val hasExercises = uiState.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE
                        }
                        // Example: one block plus one exercise gives hasItems true, hasExercises
                        // true and size 2, which enables REORDER, saving and CREATE_SUPER_SERIES;
                        // a single block alone enables none of them.
                        ExerciseOptionsSheet(
                            ElementsToSheetModalOptions.newWorkoutOptions(
                                uiState.workoutItems.isNotEmpty(),
                                hasExercises,
                                uiState.workoutItems.size >= 2
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            // Any multi-selection in progress is dropped before the chosen action
                            // runs; CREATE_SUPER_SERIES then starts a fresh, empty one.
                            showSelectedElement.value = null
                            when (action) {
                                // Passing no exercise means there is none to replace, so the
                                // screen adds a new one.
                                WorkoutActionType.ADD_EXERCISE -> openAddOrReplaceExercise(null)
                                WorkoutActionType.ADD_BLOCK -> showEditBlockDialog.value = CreateAndEditBlockConfig(true)
                                // ArrayList copies the current items, so the reorder screen gets a
                                // snapshot with the workout's name rather than the live state
                                // list.
                                WorkoutActionType.REORDER -> openReorderWorkout(
                                    WorkoutUiData(name = uiState.name, details = ArrayList(uiState.workoutItems)).toWorkoutData()
                                )
                                // Same action object as the bottom bar's finish, so the current
                                // selection state is read at the moment of the tap.
                                WorkoutActionType.SAVE_TO_MY_WORKOUTS -> finishAction()
                                // as WorkoutEditActionHandler: the choice starts empty, the bottom bar confirms it (DeleteSelectionAction)
                                WorkoutActionType.CREATE_SUPER_SERIES ->
                                    showSelectedElement.value = ActionsInWorkout(WorkoutActionType.CREATE_SUPER_SERIES, emptyList())
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.BlockOptionsMenu -> ExerciseOptionsSheet(
                        ElementsToSheetModalOptions.newBlockOptions(),
                        BlockOptionsActionHandler(coroutineScope, viewModel, modalBottomSheetState, sheetOption, showEditBlockDialog)
                    )

                    is ElementsToSheetModalOptions.ExerciseOptionsMenu -> ExerciseOptionsSheet(
                        ElementsToSheetModalOptions.newExerciseOptions(
                            canDuplicate = uiState.workoutItems.any {
                                // Duplicating needs some other exercise or super-series besides
                                // the one this menu was opened for; with a single exercise in the
                                // workout the entry is disabled.
                                it != option.exercise &&
                                    (it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE)
                            }
                        ),
                        ExerciseOptionsActionHandler(
                            coroutineScope,
                            viewModel,
                            openShowExercise,
                            openAddOrReplaceExercise,
                            modalBottomSheetState,
                            sheetOption,
                            onCloneLoad
                        )
                    )

                    is ElementsToSheetModalOptions.SuperSerieOptionsMenu -> ExerciseOptionsSheet(
                        ElementsToSheetModalOptions.newSuperSerieOptions(),
                        SuperSerieActionHandler(
                            coroutineScope,
                            viewModel,
                            { superSerie -> superSerie?.let(openReorderSuperSerie) },
                            openAddOrReplaceExerciseInSuperSet,
                            modalBottomSheetState,
                            sheetOption,
                            showEditSuperSerie
                        )
                    )

                    is ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu -> {
                        // Handled inline rather than by a handler object; cloning loads needs at
                        // least two exercises in the super-series, since otherwise there is
                        // nothing to clone from.
                        ExerciseOptionsSheet(
                            ElementsToSheetModalOptions.exerciseOptions(
                                canCloneLoads = option.superSerie.exercises.size > 1
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            when (action) {
                                // The super-series is passed along so the detail screen knows the
                                // exercise sits inside it.
                                WorkoutActionType.SHOW_DETAILS -> openShowExercise(option.exercise, option.superSerie)
                                // The clone result reaches onCloneLoad through
                                // SuperSerieResultHandler, which also gets this menu and so the
                                // super-series the exercise belongs to.
                                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> viewModel.prepareCloneLoadCoroutine(
                                    SuperSerieResultHandler(onCloneLoad, option),
                                    option.exercise,
                                    option.superSerie
                                )
                                // The super-series and the exercise to replace go together, so the
                                // replacement lands in the same super-series.
                                WorkoutActionType.REPLACE -> openAddOrReplaceExerciseInSuperSet(option.superSerie, option.exercise)
                                // An exercise read from a machine is deleted after the member confirms.
                                WorkoutActionType.DELETE ->
                                    if (option.exercise.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION) {
                                        viewModel.deleteExerciseWithIntegrationJob(option.superSerie, option.exercise)
                                    } else {
                                        // Launched in viewModelScope, so the deletion is not
                                        // cancelled when this composable leaves composition before
                                        // it finishes.
                                        viewModel.viewModelScope.launch {
                                            viewModel.deleteExerciseToSuperSerie(option.superSerie, option.exercise)
                                        }
                                    }
                                else -> Unit
                            }
                        }
                    }

                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState
    ) {
        // The list shows only when neither flow is loading; otherwise a full-screen loader takes
        // its place while the dialogs below stay composed.
        if (!uiState.loading && !integrationState.loading) {
            WorkoutListContent(
                color = primaryColor.value.toLong(),
                settings = settingsRepo.getRegionalSettings(),
                onBackPressed = ToggleOrRunAction(showSelectedElement, closeActivity),
                toolbarText = uiState.name,
                isSyncEnabled = integrationState.isSyncEnabled,
                isQrEnabled = settingsRepo.permissions.centerPermission.isActiveWorkoutIntegration,
                workoutItems = uiState.workoutItems,
                showEmptyState = uiState.workoutItems.isEmpty(),
                onClickElementToSheetMenu = { option -> openMenu(option.toHandlerMenu(uiState.workoutItems)) },
                actions = showSelectedElement.value,
                onClickSelectItem = { item ->
                    // While several entries are being chosen a tap adds or removes the entry;
                    // otherwise it opens the entry's option menu.
                    val selecting = showSelectedElement.value
                    if (selecting != null) {
                        ToggleWorkoutItemUpdate(showSelectedElement)(item)
                    } else when (item) {
                        is WorkoutExerciseItem -> openMenu(ElementsToSheetModalOptions.ExerciseOptionsMenu(item))
                        is WorkoutSuperSerieItem -> openMenu(ElementsToSheetModalOptions.SuperSerieOptionsMenu(item))
                        is WorkoutBlockItem -> BlockClickAction(openMenu, item)()
                    }
                },
                contentBottomBar = {
                    WorkoutSessionBottomBar(
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        selectedAction = showSelectedElement.value,
                        items = uiState.workoutItems,
                        superSerieLabel = superSerieLabel,
                        onOpenOptions = openMenu,
                        onFinishSession = finishAction
                    )
                },
                openShowExercise = openShowExercise,
                onClickEditWorkoutItem = WorkoutItemSelectionHandler(showEditBlockDialog, showEditSuperSerie),
                onClickSync = CreateWorkoutAction(viewModel),
                onClickReadQR = onClickReadQR
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
            }
        }
    }

    // blockConfig is captured at composition, so the confirm lambda still sees the config that
    // opened the dialog after showEditBlockDialog is set back to null.
    val blockConfig = showEditBlockDialog.value
    BlockEditDialogs.show(
        isVisible = blockConfig?.showDialog == true,
        isEdit = blockConfig?.isEdition == true,
        initialName = blockConfig?.nameToEdit,
        id = primaryColor.value.toLong(),
        parentId = secondaryColor.value.toLong(),
        onBackPressed = { showEditBlockDialog.value = null },
        onClickConfirm = { nameNewBlock ->
            viewModel.viewModelScope.launch {
                // The rename or create runs in viewModelScope, and the dialog is closed at once
                // without waiting for it to finish.
                if (blockConfig?.isEdition == true) {
                    // An edit renames the block found by orderToEdit; the smart cast on
                    // blockConfig is valid because the captured value cannot change.
                    viewModel.updateNameItemJob(nameNewBlock, blockConfig.orderToEdit)
                } else {
                    // A null config, or one not marked for edition, creates a new block with the
                    // typed name.
                    viewModel.createNewBlock(nameNewBlock)
                }
            }
            showEditBlockDialog.value = null
        }
    )

    // Every field comes from the current config; a missing name is shown as empty text.
    EditSerieDialog(
        showEditSuperSerie.value.showDialog,
        { showEditSuperSerie.value = EditSuperSetConfig() },
        showEditSuperSerie.value.name ?: "",
        showEditSuperSerie.value.numLaps,
        showEditSuperSerie.value.restTime,
        primaryColor.value.toLong(),
        secondaryColor.value.toLong(),
        { result ->
            viewModel.editSuperSerie(result, showEditSuperSerie.value.orderToEdit)
            // The reset comes after editSuperSerie has read orderToEdit; resetting first would
            // pass the default config's order instead.
            showEditSuperSerie.value = EditSuperSetConfig()
        }
    )

    // Integration failures show the view model's message when there is one, otherwise the
    // connection reminder; the retry button only closes the dialogs.
    LevelResultDialog(
        integrationState.responseError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            detail = integrationState.errorMessage ?: stringResource(id = R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = { viewModel.closeDialogs() }
        ),
        LevelResultScreen.ERROR
    )

    // The QR success dialog closes through closeShowDialogDelete, the same call the QR error
    // dialog and the delete confirmation use.
    LevelResultDialog(
        integrationState.showReadQRSuccess,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_congratulations),
            subtitle = stringResource(id = R.string.txt_read_correct),
            body = stringResource(id = R.string.txt_read_qr_success),
            primaryText = stringResource(id = R.string.btn_txt_it_is_understood),
            onPrimary = { viewModel.closeShowDialogDelete() }
        ),
        LevelResultScreen.SUCCESS
    )

    // The QR error dialog shows a fixed description where the integration error dialog shows the
    // view model's message.
    LevelResultDialog(
        integrationState.showReadQRError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.txt_read_qr_error),
            detail = stringResource(id = R.string.txt_qr_reading_error_description),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = { viewModel.closeShowDialogDelete() }
        ),
        LevelResultScreen.ERROR
    )

    // An entry read from a machine is deleted only once the member confirms (exercise or super-series).
    ConfirmDialog(
        show = integrationState.showDialogDeleteExerciseIntegration || integrationState.showDialogDeleteSuperserieIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        text = stringResource(
            id = if (integrationState.showDialogDeleteSuperserieIntegration) R.string.txt_delete_superserie_descrip
            else R.string.txt_delete_exersice_descrip
        ),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            integrationState.deleteWorkoutIntegrationActions?.let { viewModel.onWorkoutAction(it) }
            viewModel.closeShowDialogDelete()
        },
        onDismiss = { viewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // Only a confirm button appears (the dismiss text is empty), and both confirm and dismiss just
    // close the dialog.
    ConfirmDialog(
        show = integrationState.showSyncDataSuccess,
        title = stringResource(id = R.string.txt_sync_sucess),
        text = stringResource(id = R.string.txt_sync_sucess_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = "",
        onDismiss = { viewModel.closeShowDialogDelete() },
        onConfirm = { viewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // The system back and the toolbar's back share ToggleOrRunAction over the selection state and
    // closeActivity, so both behave the same.
    BackHandler(onBack = ToggleOrRunAction(showSelectedElement, closeActivity))
}

/**
 * The list's menus (WorkoutListContent names them as SeeWorkout's screen reads them) as the Create/Booking
 * handlers read them: a block's carries the block itself.
 */
internal fun ElementsToSheetModalOptions.toHandlerMenu(items: List<WorkoutItem>): ElementsToSheetModalOptions = when (this) {
    is ElementsToSheetModalOptions.ExerciseOptionMenu -> ElementsToSheetModalOptions.ExerciseOptionsMenu(exercise)
    is ElementsToSheetModalOptions.SuperSerieOptionMenu -> ElementsToSheetModalOptions.SuperSerieOptionsMenu(superSerie)
    is ElementsToSheetModalOptions.BlockOptionMenu ->
        items.filterIsInstance<WorkoutBlockItem>().firstOrNull { it.order == blockIndex }
            ?.let { ElementsToSheetModalOptions.BlockOptionsMenu(it) } ?: this
    else -> this
}

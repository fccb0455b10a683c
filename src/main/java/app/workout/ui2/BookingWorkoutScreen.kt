/*
 * Lays out a booked class's workout as a modal bottom sheet over either the list of entries or a
 * loading indicator, with every dialog composed after it so they draw on top. The view model's two
 * state flows drive the content and the error and integration dialogs. Remembered local states
 * carry choices between parts: sheetOption picks the sheet's menu, showSelectedElement switches
 * list taps into multi-selection, and the config and flag states open the block, super-series,
 * reasons and confirm dialogs. Menu actions hide the sheet, then set one of these states, call a
 * navigation callback or launch a view-model coroutine.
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
import androidx.compose.material.SnackbarHostState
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.components.LoadingIndicator
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.BookingWorkoutCreateBlockCoroutine
import app.workout.coroutines.EditSuperSerieLambda
import app.workout.coroutines.bookingFinishWorkoutCoroutine
import app.workout.coroutines.updateNameItemCoroutine
import app.workout.ui.BlockEditDialogs
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.ui.EditSerieDialog
import app.workout.ui.EditSuperSetConfig
import app.workout.utils.ElementsToSheetModalOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.workout.utils.FinalizeDialogType
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import kotlinx.coroutines.launch
import levelresult.ConfirmDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import workout.ui.BlockClickAction
import workout.ui.WorkoutListContent

/**
 * A booked class's workout (BookingWorkoutNavGraph's only destination) over [viewModel]: the workout's
 * entries; an exercise's menu runs BookingExerciseOptionsActionHandler and an exercise-in-super-series' menu
 * ExerciseActionHandler (both cancel through the reasons dialog); [closeActivity] gets whether the
 * workout was finished.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingWorkoutScreen(
    viewModel: BookingWorkoutViewModel,
    closeActivity: (Boolean) -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem?) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit
) {
    // The State object is kept as well as its delegated value, because AssignWorkoutContent takes
    // the State itself while this screen reads uiState fields directly.
    val bookingState = viewModel.bookingWorkoutStateFlow.collectAsState()
    val uiState by bookingState
    // Reading both delegates here subscribes the screen, so any emission from either flow
    // recomposes it and re-evaluates every dialog's visibility.
    val integrationState by viewModel.integrationStateFlow.collectAsState()

    // The sheet starts hidden; each menu action below launches hide() on coroutineScope before
    // acting, so the sheet closes even when the action opens a dialog or another screen.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Remembered so one host survives recompositions; only ExerciseActionHandler receives it.
    val snackbarHostState = remember { SnackbarHostState() }
    val settingsRepo = viewModel.settingsRepository
    // Colours are read from the settings repository on every recomposition and passed on in
    // different encodings: Color.value or toArgb, each widened to Long.
    val primaryColor = settingsRepo.colors.primaryColor()
    val secondaryColor = settingsRepo.colors.secondaryColor()
    // Which menu the sheet shows. It is null until a menu is opened, and while null the sheet's
    // when falls to else and draws an empty box. BookingExerciseOptionsActionHandler casts this
    // value, so it must still hold an ExerciseOptionsMenu when that handler runs.
    val sheetOption = remember { mutableStateOf<ElementsToSheetModalOptions?>(null) }
    // Hidden create-block config. ADD_BLOCK sets showDialog only (a new block); the block menu's
    // EDIT also sets isEdition, order and name, and onClickConfirm branches on isEdition.
    val showEditBlockDialog = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    // Default config until the super-series menu's EDIT fills it; dismiss and confirm both reset
    // it to a fresh default.
    val showEditSuperSerie = remember { mutableStateOf(EditSuperSetConfig()) }
    // Any non-null value shows the reasons dialog. It is set by the super-series CANCEL, by a
    // confirmed CANCEL_MULTIPLE, and by the two exercise menu handlers that receive it; each
    // reason button and close sets it back to null.
    val exerciseToCancel = remember { mutableStateOf<ExerciseEvent?>(null) }
    // Non-null means multi-selection mode: list taps toggle entries instead of opening menus, and
    // back and the bottom bar's first button leave the mode.
    val showSelectedElement = remember { mutableStateOf<ActionsInWorkout?>(null) }
    // Tied to this composition and used for sheet animations; view-model work is launched in
    // viewModelScope so it continues after the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // the bottom bar's dialogs (AssignWorkoutContent): the finalize, and the confirm of entries chosen for a multiple action
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showFinalizeDialog = remember { mutableStateOf(false) }
    // Written by the bottom bar's second button together with one of the two flags above; each
    // ConfirmDialog checks both the flag and the matching subtype before it shows.
    val finalizeDialogType = remember { mutableStateOf<FinalizeDialogType?>(null) }

    // Rebuilt on every recomposition over the same remembered states, so list taps and the bottom
    // bar share one way of opening the sheet with a given option.
    val openMenu = WorkoutSelectedLambda(coroutineScope, sheetOption, modalBottomSheetState)

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Binding the value lets each branch smart-cast option and read its block,
                // exercise or superSerie without another cast.
                when (val option = sheetOption.value) {
                    is ElementsToSheetModalOptions.WorkoutOptionMenu -> {
                        // Blocks alone do not count. A workout made of a single block gives
                        // isNotEmpty true, hasExercises false and size >= 2 false.
                        val hasExercises = uiState.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE
                        }
                        // A booked class's workout is the class's own: it is not saved among the member's.
                        ExerciseOptionsSheet(
                            ElementsToSheetModalOptions.workoutOptions(
                                uiState.workoutItems.isNotEmpty(),
                                hasExercises,
                                uiState.workoutItems.size >= 2
                            ) - WorkoutActionType.SAVE_TO_MY_WORKOUTS
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            // Any action from the workout menu also leaves multi-selection mode
                            // before it runs.
                            showSelectedElement.value = null
                            when (action) {
                                WorkoutActionType.ADD_EXERCISE -> openAddOrReplaceExercise(null)
                                WorkoutActionType.ADD_BLOCK -> showEditBlockDialog.value = CreateAndEditBlockConfig(true)
                                // ArrayList(...) copies the current items into a new list, so the
                                // reorder screen gets a snapshot of the list as it was when
                                // tapped.
                                WorkoutActionType.REORDER -> openReorderWorkout(
                                    WorkoutUiData(
                                        name = uiState.basicDataWorkout.name,
                                        description = uiState.basicDataWorkout.description,
                                        urlImage = uiState.basicDataWorkout.urlImage,
                                        details = ArrayList(uiState.workoutItems)
                                    ).toWorkoutData()
                                )
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.BlockOptionsMenu -> ExerciseOptionsSheet(ElementsToSheetModalOptions.blockOptions()) { action ->
                        coroutineScope.launch { modalBottomSheetState.hide() }
                        // Block actions act at once: EDIT opens the rename dialog and DELETE
                        // removes by order with no confirmation.
                        when (action) {
                            // orderToEdit and nameToEdit are read back in BlockEditDialogs, the
                            // name as the initial text and the order when the rename is confirmed.
                            WorkoutActionType.EDIT -> showEditBlockDialog.value = CreateAndEditBlockConfig(
                                showDialog = true,
                                isEdition = true,
                                orderToEdit = option.block.order,
                                nameToEdit = option.block.name
                            )
                            WorkoutActionType.DELETE -> viewModel.deleteItem(option.block.order)
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseOptionsMenu -> ExerciseOptionsSheet(
                        ElementsToSheetModalOptions.bookingExerciseOptions(
                            canCloneLoads = uiState.workoutItems.any {
                                // True when some other exercise or super-series exists. For the
                                // workout [block, exercise A], A's menu gets false; adding
                                // exercise B makes it true for both.
                                it != option.exercise &&
                                    (it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE)
                            }
                        ),
                        BookingExerciseOptionsActionHandler(
                            coroutineScope,
                            openShowExercise,
                            viewModel,
                            openAddOrReplaceExercise,
                            modalBottomSheetState,
                            sheetOption,
                            exerciseToCancel,
                            onCloneLoad
                        )
                    )

                    is ElementsToSheetModalOptions.SuperSerieOptionsMenu -> ExerciseOptionsSheet(ElementsToSheetModalOptions.superSerieOptions()) { action ->
                        coroutineScope.launch { modalBottomSheetState.hide() }
                        // Captured once so every branch acts on the super-series whose menu was
                        // opened.
                        val superSerie = option.superSerie
                        when (action) {
                            // A missing rest time opens the dialog at 0.
                            WorkoutActionType.EDIT -> showEditSuperSerie.value = EditSuperSetConfig(
                                showDialog = true,
                                orderToEdit = superSerie.order,
                                name = superSerie.name,
                                numLaps = superSerie.numberOfSeries,
                                restTime = superSerie.restTime ?: 0
                            )
                            WorkoutActionType.REORDER -> openReorderSuperSerie(superSerie)
                            // Only records the super-series; the reasons dialog below reads it,
                            // and the chosen reason goes to handleIntegrationEvent.
                            WorkoutActionType.CANCEL -> exerciseToCancel.value = ExerciseEvent.CancelSuperSerieAction(superSerie)
                            // Deleted by order with no confirmation, as blocks are.
                            WorkoutActionType.DELETE -> viewModel.deleteItem(superSerie.order)
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu -> {
                        // The handler clears the snackbar, not the sheet: the sheet is hidden here.
                        val handler = ExerciseActionHandler(
                            coroutineScope,
                            openShowExercise,
                            openAddOrReplaceExerciseInSuperSet,
                            viewModel,
                            snackbarHostState,
                            sheetOption,
                            exerciseToCancel,
                            onCloneLoad
                        )
                        // Cloning loads needs a sibling in the same super-series: two exercises
                        // give true, a single exercise gives false.
                        ExerciseOptionsSheet(
                            ElementsToSheetModalOptions.bookingExerciseInSuperSerieOptions(
                                canCloneLoads = option.superSerie.exercises.size > 1
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            // The hide is launched and not awaited, so the handler runs at once
                            // while the sheet is still closing.
                            handler(action)
                        }
                    }

                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState
    ) {
        // While loading, only the indicator replaces the list; the dialogs after this layout are
        // still composed and can show over it.
        if (!uiState.loading) {
            WorkoutListContent(
                color = primaryColor.value.toLong(),
                settings = settingsRepo.getRegionalSettings(),
                onBackPressed = ToggleDismissLambda(showSelectedElement, closeActivity),
                toolbarText = uiState.basicDataWorkout.name,
                isSyncEnabled = integrationState.isSyncEnabled,
                isQrEnabled = settingsRepo.permissions.centerPermission.isActiveWorkoutIntegration,
                workoutItems = uiState.workoutItems,
                onClickElementToSheetMenu = { option -> openMenu(option.toHandlerMenu(uiState.workoutItems)) },
                actions = showSelectedElement.value,
                onClickSelectItem = { item ->
                    val selecting = showSelectedElement.value
                    if (selecting != null) {
                        // In selection mode a tap only toggles the item in the selection; no menu
                        // opens until the mode is left.
                        ToggleWorkoutItemUpdate(showSelectedElement)(item)
                    } else when (item) {
                        is WorkoutExerciseItem -> openMenu(ElementsToSheetModalOptions.ExerciseOptionsMenu(item))
                        is WorkoutSuperSerieItem -> openMenu(ElementsToSheetModalOptions.SuperSerieOptionsMenu(item))
                        is WorkoutBlockItem -> BlockClickAction(openMenu, item)()
                    }
                },
                contentBottomBar = {
                    AssignWorkoutContent(
                        contentColor = primaryColor.toArgb().toLong(),
                        contentColor2 = secondaryColor.toArgb().toLong(),
                        actionsInWorkout = showSelectedElement,
                        uiState = bookingState,
                        scope = coroutineScope,
                        sheetOptions = sheetOption,
                        sheetState = modalBottomSheetState,
                        viewModel = viewModel,
                        showConfirmDialog = showConfirmDialog,
                        showFinalizeDialog = showFinalizeDialog,
                        workoutId = viewModel.accessToWorkout.idWorkout.orEmpty(),
                        dialogType = finalizeDialogType
                    )
                },
                openShowExercise = openShowExercise,
                basicData = uiState.basicDataWorkout,
                onClickEditWorkoutItem = WorkoutItemSelectedAction(showEditBlockDialog, showEditSuperSerie),
                onClickSync = { viewModel.refreshUI() },
                onClickReadQR = onClickReadQR
            )
        } else {
            // A full-size white box, so the indicator is centred and nothing behind it shows
            // through.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
            }
        }
    }

    // The create and rename dialog for blocks. On confirm it reads the config at that moment,
    // launches the work in viewModelScope, and closes the dialog at once without waiting for the
    // coroutine.
    BlockEditDialogs.show(
        isVisible = showEditBlockDialog.value.showDialog,
        isEdit = showEditBlockDialog.value.isEdition,
        initialName = showEditBlockDialog.value.nameToEdit,
        id = primaryColor.value.toLong(),
        parentId = secondaryColor.value.toLong(),
        onBackPressed = { showEditBlockDialog.value = CreateAndEditBlockConfig(false) },
        onClickConfirm = { nameNewBlock ->
            val config = showEditBlockDialog.value
            viewModel.viewModelScope.launch {
                // isEdition chooses the path: renaming the entry at orderToEdit, or creating a new
                // block with the typed name.
                if (config.isEdition) {
                    viewModel.updateNameItemCoroutine(nameNewBlock, config.orderToEdit)
                } else {
                    BookingWorkoutCreateBlockCoroutine(viewModel, nameNewBlock).invokeSuspend()
                }
            }
            showEditBlockDialog.value = CreateAndEditBlockConfig(false)
        }
    )

    // Edits a super-series' name, laps and rest time; a null name opens as empty text.
    EditSerieDialog(
        showEditSuperSerie.value.showDialog,
        { showEditSuperSerie.value = EditSuperSetConfig() },
        showEditSuperSerie.value.name ?: "",
        showEditSuperSerie.value.numLaps,
        showEditSuperSerie.value.restTime,
        primaryColor.value.toLong(),
        secondaryColor.value.toLong(),
        { result ->
            val order = showEditSuperSerie.value.orderToEdit
            // The order is read before the reset on the next line, because afterwards the state
            // holds a default config and no longer names this super-series.
            viewModel.viewModelScope.launch { EditSuperSerieLambda(viewModel, result, order)() }
            showEditSuperSerie.value = EditSuperSetConfig()
        }
    )

    // Shown when either flow reports an error. detail takes the booking message first, then the
    // integration message, then a fixed reminder text. Retry calls closeShowDialogDelete and then
    // refreshUI.
    LevelResultDialog(
        uiState.responseError || integrationState.responseError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            detail = uiState.responseMessage ?: integrationState.errorMessage
            ?: stringResource(id = R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = {
                viewModel.closeShowDialogDelete()
                viewModel.refreshUI()
            }
        ),
        LevelResultScreen.ERROR
    )

    // The cancel reasons: the exercise's, the super-series' or the exercise's in a super-series.
    LevelResultDialog(
        exerciseToCancel.value != null,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_tell_us_to_help),
            body = stringResource(id = R.string.txt_cancel_exercise_reason),
            primaryText = stringResource(id = R.string.txt_its_very_difficult),
            secondaryText = stringResource(id = R.string.txt_understand_exercise),
            tertiaryText = stringResource(id = R.string.txt_not_suitable_for_me),
            onPrimary = {
                exerciseToCancel.value?.let { viewModel.handleIntegrationEvent(it, CancellationReasonExercise.TOO_DIFFICULT) }
                exerciseToCancel.value = null
            },
            onSecondary = {
                exerciseToCancel.value?.let { viewModel.handleIntegrationEvent(it, CancellationReasonExercise.DONT_UNDERSTAND) }
                exerciseToCancel.value = null
            },
            onTertiary = {
                exerciseToCancel.value?.let { viewModel.handleIntegrationEvent(it, CancellationReasonExercise.NOT_SUITABLE_FOR_ME) }
                exerciseToCancel.value = null
            },
            isClose = true,
            onClickClose = { exerciseToCancel.value = null }
        ),
        LevelResultScreen.ERROR
    )

    // Success after a QR read; its only button calls closeShowDialogDelete, as the QR error dialog
    // does.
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

    // Visibility follows integrationState alone, so the dialog stays up until the view model
    // clears showReadQRError.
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

    // An entry read from a machine is deleted only once the member confirms.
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
            integrationState.deleteWorkoutIntegrationActions?.let { viewModel.onDeleteAction(it) }
            viewModel.closeShowDialogDelete()
        },
        onDismiss = { viewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // Finalize: the class's workout is saved as the member's, then the screen closes.
    ConfirmDialog(
        show = showFinalizeDialog.value && finalizeDialogType.value is FinalizeDialogType.FinishWorkout,
        title = stringResource(id = R.string.txt_finish_session),
        text = stringResource(id = R.string.txt_finalize_booking_workout),
        confirmText = stringResource(id = R.string.btn_txt_finalize).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            showFinalizeDialog.value = false
            viewModel.viewModelScope.launch {
                // Finishing runs in viewModelScope; the screen closes with true only through the
                // callback handed to the coroutine.
                viewModel.bookingFinishWorkoutCoroutine({ closeActivity(true) }, null)
            }
        },
        onDismiss = { showFinalizeDialog.value = false },
        color = primaryColor.value.toLong()
    )

    // The entries chosen for a multiple action: deleted at once, cancelled through the reasons dialog.
    val chosen = (finalizeDialogType.value as? FinalizeDialogType.ConfirmActions)?.actions
    // chosen is recomputed on each composition from finalizeDialogType, and the lambdas capture
    // the value current when the dialog was composed. Confirming first hides the dialog and leaves
    // selection mode, then acts on the captured entries.
    ConfirmDialog(
        show = showConfirmDialog.value && chosen != null,
        title = stringResource(id = R.string.btn_txt_confirm),
        text = stringResource(id = R.string.txt_confirm_selected_items),
        confirmText = stringResource(id = R.string.btn_txt_confirm).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            showConfirmDialog.value = false
            showSelectedElement.value = null
            when (chosen?.action) {
                // The chosen entries are deleted directly, with no reasons step.
                WorkoutActionType.DELETE_MULTIPLE -> viewModel.onDeleteAction(DeleteEvent.DeleteItemsAction(chosen.items))
                // Cancelling goes through the reasons dialog, which passes the whole list with the
                // reason picked.
                WorkoutActionType.CANCEL_MULTIPLE -> exerciseToCancel.value = ExerciseEvent.CancelMultipleAction(chosen.items)
                else -> Unit
            }
        },
        onDismiss = { showConfirmDialog.value = false },
        color = primaryColor.value.toLong()
    )

    // System back uses the same lambda as the toolbar's back, so both leave selection mode or
    // close the screen in the same way.
    BackHandler(onBack = ToggleDismissLambda(showSelectedElement, closeActivity))
}

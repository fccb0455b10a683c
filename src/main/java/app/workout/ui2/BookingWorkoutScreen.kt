package app.workout.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.components.LoadingIndicator
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.BookingDeleteExerciseCoroutine
import app.workout.coroutines.BookingMultipleActionsContinuation
import app.workout.coroutines.BookingSearchIntegrationCoroutine
import app.workout.coroutines.BookingWorkoutViewModel
import app.workout.coroutines.CloneLoadBlockCollector
import app.workout.coroutines.CloseDialogCoroutine
import app.workout.coroutines.CloseDialogsCoroutine
import app.workout.coroutines.CreateNewBlockCoroutine2
import app.workout.coroutines.DeleteSuperserieWithIntegrationCoroutine
import app.workout.coroutines.EditSuperSerieLambda
import app.workout.coroutines.OverwriteDataContinuation
import app.workout.coroutines.UndoSuperSerieCoroutine
import app.workout.coroutines.bookingFinishWorkoutCoroutine
import app.workout.coroutines.isWorkoutIntegration
import app.workout.coroutines.updateNameItemCoroutine
import app.workout.ui.BlockEditDialogs
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.ui.EditSerieDialog
import app.workout.ui.EditSuperSetConfig
import app.workout.ui.ShowSyncProgress
import app.workout.utils.ElementsToSheetModalOptions
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.toBlockDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import kotlinx.coroutines.launch
import levelresult.ConfirmDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import workout.ui.WorkoutListContent
import workout.ui.WorkoutSessionBottomBar

/**
 * A booked class's workout (BookingWorkoutNavGraph's only destination; written from that caller): the session's
 * entries with their option menus (validate, cancel with a reason, replace, detail, clone loads, blocks,
 * super-series), the machines' sync and QR login; Finish sends the session and closes ([closeActivity] true),
 * back closes it kept on the device ([closeActivity] false).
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
    onClickReadQR: () -> Unit,
) {
    val uiState by viewModel.bookingWorkoutStateFlow.collectAsState()
    val integrationState by viewModel.integrationStateFlow.collectAsState()

    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val settingsRepo = viewModel.settingsRepository
    val primaryColor = settingsRepo.colors.primaryColor()
    val secondaryColor = settingsRepo.colors.secondaryColor()
    val sheetOption = remember { mutableStateOf(ElementsToSheetModalOptions()) }
    val showEditBlockDialog = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    val showEditSuperSerie = remember { mutableStateOf(EditSuperSetConfig()) }
    val exerciseToCancel = remember { mutableStateOf<ExerciseEvent?>(null) }
    val showValidateDialog = remember { mutableStateOf(false) }
    val isReadingQr = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val superSerieLabel = stringResource(id = R.string.txt_superserie_label)
    val context = LocalContext.current

    // A machine sent an exercise of this booking: the machines' exercises are searched and merged.
    val receiver = remember {
        object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                if (intent?.getIntExtra("origin", -1) == WorkoutMobileOrigin.FROM_BOOKING.id) {
                    viewModel.viewModelScope.launch { BookingSearchIntegrationCoroutine(viewModel, WorkoutMobileOrigin.FROM_BOOKING)() }
                }
            }
        }
    }

    val hideSheet: () -> Unit = { coroutineScope.launch { modalBottomSheetState.hide() } }
    val runAction: (ActionsInWorkout) -> Unit = { action ->
        viewModel.viewModelScope.launch { BookingMultipleActionsContinuation(null, action, viewModel, null)() }
    }
    val workoutData = {
        WorkoutDataDto(
            uiState.basicDataWorkout.name, uiState.basicDataWorkout.description, uiState.basicDataWorkout.urlImage,
            uiState.basicDataWorkout.isFavorite, uiState.workoutItems.map { it.toBlockDto() }
        )
    }
    val finish = {
        viewModel.viewModelScope.launch { viewModel.bookingFinishWorkoutCoroutine({ closeActivity(true) }, null) }
    }
    val notValidated = uiState.workoutItems.any { item ->
        when (item) {
            is WorkoutExerciseItem -> item.state == StateExercise.PENDING || item.state == StateExercise.IN_PROGRESS
            is WorkoutSuperSerieItem -> item.exercises.any { it.state == StateExercise.PENDING || it.state == StateExercise.IN_PROGRESS }
            is WorkoutBlockItem -> false
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Box(Modifier.background(Color.White).fillMaxWidth().wrapContentHeight()) {
                when (val option = sheetOption.value) {
                    is ElementsToSheetModalOptions.WorkoutOptionMenu -> ExerciseOptionsSheet(
                        linkedMapOf(
                            WorkoutActionType.ADD_EXERCISE to true,
                            WorkoutActionType.ADD_BLOCK to true,
                            WorkoutActionType.REORDER to (uiState.workoutItems.size >= 2)
                        )
                    ) { action ->
                        hideSheet()
                        when (action) {
                            WorkoutActionType.ADD_EXERCISE -> openAddOrReplaceExercise(null)
                            WorkoutActionType.ADD_BLOCK -> showEditBlockDialog.value = CreateAndEditBlockConfig(true)
                            WorkoutActionType.REORDER -> openReorderWorkout(workoutData())
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.BlockOptionMenu -> ExerciseOptionsSheet(
                        linkedMapOf(WorkoutActionType.EDIT to true, WorkoutActionType.DELETE to true)
                    ) { action ->
                        hideSheet()
                        when (action) {
                            WorkoutActionType.EDIT -> showEditBlockDialog.value = CreateAndEditBlockConfig(
                                showDialog = true, isEdition = true, orderToEdit = option.blockIndex, nameToEdit = option.name
                            )
                            WorkoutActionType.DELETE -> viewModel.deleteItem(option.blockIndex)
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseOptionMenu -> ExerciseOptionsSheet(
                        linkedMapOf(
                            WorkoutActionType.SHOW_DETAILS to true,
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to uiState.workoutItems.any {
                                it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE
                            },
                            WorkoutActionType.VALIDATE to true,
                            WorkoutActionType.CANCEL to true,
                            WorkoutActionType.REPLACE to true,
                            WorkoutActionType.DELETE to true
                        )
                    ) { action ->
                        hideSheet()
                        val exercise = option.exercise
                        when (action) {
                            WorkoutActionType.SHOW_DETAILS -> openShowExercise(exercise, null)
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE ->
                                CloneLoadBlockCollector({ blocks -> onCloneLoad(blocks, null) }, exercise, viewModel)()
                            WorkoutActionType.VALIDATE -> runAction(ActionsInWorkout(WorkoutActionType.DO, listOf(exercise)))
                            WorkoutActionType.CANCEL -> exerciseToCancel.value = ExerciseEvent.CancelExerciseAction(exercise.order)
                            WorkoutActionType.REPLACE -> openAddOrReplaceExercise(exercise)
                            // An exercise a machine sent is deleted after the member confirms.
                            WorkoutActionType.DELETE -> if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                                viewModel.deleteItem(exercise.order)
                            } else {
                                viewModel.viewModelScope.launch { BookingDeleteExerciseCoroutine(viewModel, null, exercise)() }
                            }
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.SuperSerieOptionMenu -> ExerciseOptionsSheet(
                        linkedMapOf(
                            WorkoutActionType.EDIT to true,
                            WorkoutActionType.ADD_EXERCISE to true,
                            WorkoutActionType.REORDER to (option.superSerie.exercises.size >= 2),
                            WorkoutActionType.UNDO to true,
                            WorkoutActionType.CANCEL to true,
                            WorkoutActionType.DELETE to true
                        )
                    ) { action ->
                        hideSheet()
                        val superSerie = option.superSerie
                        when (action) {
                            WorkoutActionType.EDIT -> showEditSuperSerie.value = EditSuperSetConfig(
                                true, superSerie.order, superSerie.name, superSerie.numberOfSeries, superSerie.restTime ?: 0
                            )
                            WorkoutActionType.ADD_EXERCISE -> openAddOrReplaceExerciseInSuperSet(superSerie, null)
                            WorkoutActionType.REORDER -> openReorderSuperSerie(superSerie)
                            WorkoutActionType.UNDO -> viewModel.viewModelScope.launch { UndoSuperSerieCoroutine(viewModel, superSerie.order)() }
                            WorkoutActionType.CANCEL -> exerciseToCancel.value = ExerciseEvent.CancelSuperSerieAction(superSerie)
                            WorkoutActionType.DELETE ->
                                if (superSerie.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }) {
                                    DeleteSuperserieWithIntegrationCoroutine(viewModel, superSerie)()
                                } else {
                                    viewModel.deleteItem(superSerie.order)
                                }
                            else -> Unit
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu -> ExerciseOptionsSheet(
                        linkedMapOf(
                            WorkoutActionType.SHOW_DETAILS to true,
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to (option.superSerie.exercises.size > 1),
                            WorkoutActionType.VALIDATE to true,
                            WorkoutActionType.CANCEL to true,
                            WorkoutActionType.REPLACE to true,
                            WorkoutActionType.DELETE to true
                        )
                    ) { action ->
                        hideSheet()
                        when (action) {
                            WorkoutActionType.SHOW_DETAILS -> openShowExercise(option.exercise, option.superSerie)
                            // Inside a super-series the loads are cloned from its other exercises.
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> onCloneLoad(
                                option.exercise.toBlockDetail() to
                                    option.superSerie.exercises.filter { it != option.exercise }.map { it.toBlockDetail() },
                                option.superSerie
                            )
                            WorkoutActionType.VALIDATE -> viewModel.updateExerciseStateInSuperserie(
                                option.superSerie, option.exercise, StateExercise.COMPLETED, null
                            )
                            WorkoutActionType.CANCEL -> exerciseToCancel.value =
                                ExerciseEvent.CancelSuperSerieExerciseAction(option.superSerie, option.exercise)
                            WorkoutActionType.REPLACE -> openAddOrReplaceExerciseInSuperSet(option.superSerie, option.exercise)
                            WorkoutActionType.DELETE -> if (option.exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                                viewModel.onDeleteAction(DeleteEvent.DeleteSuperSerieAction(option.exercise, option.superSerie))
                            } else {
                                viewModel.viewModelScope.launch {
                                    BookingDeleteExerciseCoroutine(viewModel, option.superSerie, option.exercise)()
                                }
                            }
                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState
    ) {
        if (!uiState.loading) {
            WorkoutListContent(
                color = primaryColor.value.toLong(),
                settings = settingsRepo.getRegionalSettings(),
                onBackPressed = { closeActivity(false) },
                toolbarText = stringResource(id = R.string.txt_workout),
                isSyncEnabled = integrationState.isSyncEnabled,
                isQrEnabled = settingsRepo.permissions.centerPermission.isActiveWorkoutIntegration,
                workoutItems = uiState.workoutItems,
                onClickElementToSheetMenu = { option ->
                    sheetOption.value = option
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                onClickSelectItem = { item ->
                    sheetOption.value = when (item) {
                        is WorkoutExerciseItem -> ElementsToSheetModalOptions.ExerciseOptionMenu(item)
                        is WorkoutSuperSerieItem -> ElementsToSheetModalOptions.SuperSerieOptionMenu(item)
                        is WorkoutBlockItem -> ElementsToSheetModalOptions.BlockOptionMenu(item.order, item.name)
                    }
                    coroutineScope.launch { modalBottomSheetState.show() }
                },
                contentBottomBar = {
                    WorkoutSessionBottomBar(
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        selectedAction = null,
                        items = uiState.workoutItems,
                        superSerieLabel = superSerieLabel,
                        onOpenOptions = { option ->
                            sheetOption.value = option
                            coroutineScope.launch { modalBottomSheetState.show() }
                        },
                        onFinishSession = { if (notValidated) showValidateDialog.value = true else finish() }
                    )
                },
                openShowExercise = openShowExercise,
                basicData = uiState.basicDataWorkout,
                onClickEditWorkoutItem = { item ->
                    when (item) {
                        is WorkoutBlockItem -> showEditBlockDialog.value =
                            CreateAndEditBlockConfig(true, isEdition = true, orderToEdit = item.order, nameToEdit = item.name)
                        is WorkoutSuperSerieItem -> showEditSuperSerie.value = EditSuperSetConfig(
                            true, item.order, item.name, item.numberOfSeries, item.restTime ?: 0
                        )
                        else -> Unit
                    }
                },
                onClickSync = { viewModel.viewModelScope.launch { BookingSearchIntegrationCoroutine(viewModel, WorkoutMobileOrigin.FROM_BOOKING)() } },
                onClickReadQR = {
                    // Set before opening the reader so the ON_RESUME on return does not reset the QR dialogs.
                    isReadingQr.value = true
                    onClickReadQR()
                }
            )
        } else {
            Box(Modifier.fillMaxSize().background(colorResource(id = R.color.white))) {
                LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
            }
        }
    }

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
                if (config.isEdition) viewModel.updateNameItemCoroutine(nameNewBlock, config.orderToEdit)
                else CreateNewBlockCoroutine2(viewModel, nameNewBlock).invokeSuspend()
            }
            showEditBlockDialog.value = CreateAndEditBlockConfig(false)
        }
    )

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
            viewModel.viewModelScope.launch { EditSuperSerieLambda(viewModel, result, order)() }
            showEditSuperSerie.value = EditSuperSetConfig()
        }
    )

    LevelResultDialog(
        uiState.responseError || integrationState.responseError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            detail = uiState.responseMessage ?: integrationState.errorMessage
            ?: stringResource(id = R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = { CloseDialogCoroutine(viewModel)() }
        ),
        LevelResultScreen.ERROR
    )

    // Both buttons merge the machine's exercises; the flag chooses whether the matching entry is overwritten.
    LevelResultDialog(
        integrationState.showDialogOverwrite,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_existing_exercise),
            body = stringResource(id = R.string.txt_existing_exercise_des),
            primaryText = stringResource(id = R.string.btn_yes_overwrite),
            secondaryText = stringResource(id = R.string.btn_no_create_new),
            onPrimary = {
                viewModel.viewModelScope.launch { OverwriteDataContinuation(viewModel, integrationState.listToOverwrite, true).execute() }
            },
            onSecondary = {
                viewModel.viewModelScope.launch { OverwriteDataContinuation(viewModel, integrationState.listToOverwrite, false).execute() }
            }
        ),
        LevelResultScreen.WARNING
    )

    LevelResultDialog(
        showValidateDialog.value,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_exercises_not_validated),
            body = stringResource(id = R.string.txt_want_to_validate_them),
            primaryText = stringResource(id = R.string.txt_answer_validate_all_exercise),
            secondaryText = stringResource(id = R.string.txt_answer_finish_without_validating),
            tertiaryText = stringResource(id = R.string.txt_answer_continue_session),
            onPrimary = {
                showValidateDialog.value = false
                viewModel.viewModelScope.launch {
                    BookingMultipleActionsContinuation(null, ActionsInWorkout(WorkoutActionType.DO, viewModel.workoutItems), viewModel, null)()
                    viewModel.bookingFinishWorkoutCoroutine({ closeActivity(true) }, null)
                }
            },
            onSecondary = {
                showValidateDialog.value = false
                finish()
            },
            onTertiary = { showValidateDialog.value = false },
            isClose = true,
            onClickClose = { showValidateDialog.value = false }
        ),
        LevelResultScreen.WARNING
    )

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

    LevelResultDialog(
        integrationState.showReadQRSuccess,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_congratulations),
            subtitle = stringResource(id = R.string.txt_read_correct),
            body = stringResource(id = R.string.txt_read_qr_success),
            primaryText = stringResource(id = R.string.btn_txt_it_is_understood),
            onPrimary = {
                viewModel.closeShowDialogDelete()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.SUCCESS
    )

    LevelResultDialog(
        integrationState.showReadQRError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.txt_read_qr_error),
            detail = stringResource(id = R.string.txt_qr_reading_error_description),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = {
                viewModel.closeShowDialogDelete()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.ERROR
    )

    // Every delete of a machine's entry waits here for the member's confirmation.
    val deleteEvent = integrationState.deleteWorkoutIntegrationActions
    ConfirmDialog(
        show = deleteEvent != null,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        text = stringResource(
            id = if (deleteEvent is DeleteEvent.DeleteSuperSerie) R.string.txt_delete_superserie_descrip
            else R.string.txt_delete_exersice_descrip
        ),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            deleteEvent?.let { viewModel.onDeleteAction(it) }
            viewModel.closeShowDialogDelete()
        },
        onDismiss = { viewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    ShowSyncProgress(integrationState.showSyncDialog, primaryColor)

    ConfirmDialog(
        show = integrationState.showSyncDataSuccess,
        title = stringResource(id = R.string.txt_sync_sucess),
        text = stringResource(id = R.string.txt_sync_sucess_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = "",
        onDismiss = { CloseDialogsCoroutine(viewModel)() },
        onConfirm = { CloseDialogsCoroutine(viewModel)() },
        color = primaryColor.value.toLong()
    )

    DisposableEffect(Unit) {
        onDispose { context.unregisterReceiver(receiver) }
    }

    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Returning from the QR reader keeps its result dialogs; otherwise whether the member's session is
            // one of a machine is asked again (the list's sync and QR icons).
            if (!isReadingQr.value) {
                viewModel.viewModelScope.launch { viewModel.isWorkoutIntegration(WorkoutMobileOrigin.FROM_BOOKING) }
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    BackHandler { closeActivity(false) }
}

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
import app.workout.coroutines.CloneWorkoutLoader
import app.workout.coroutines.CloseNotificationDialogAction
import app.workout.coroutines.CreateNewWorkoutViewModel
import app.workout.coroutines.CreateOverwriteDataCoroutine
import app.workout.coroutines.CreateWorkoutDataSyncCoroutine
import app.workout.coroutines.DeleteSuperSerieContinuation
import app.workout.coroutines.UndoSuperSerieContinuation
import app.workout.coroutines.createNewBlock
import app.workout.coroutines.deleteExerciseToSuperSerie
import app.workout.coroutines.deleteExerciseWithIntegrationJob
import app.workout.coroutines.editSuperSerie
import app.workout.coroutines.getIsWorkoutIntegration
import app.workout.coroutines.prepareCloneLoadCoroutine
import app.workout.coroutines.pushNotificationDialog
import app.workout.coroutines.updateNameItemJob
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
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import kotlinx.coroutines.launch
import levelresult.ConfirmDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import workout.ui.WorkoutListContent
import workout.ui.WorkoutSessionBottomBar

/**
 * The new workout (buildWorkoutNavHost's newWorkoutRoute; written from that caller): the draft's entries with
 * their option menus (add, replace, detail, clone loads, blocks, super-series), the machines' sync and QR login;
 * Finish saves it among the member's workouts and hands its id to [saveWorkout].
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
    onClickReadQR: () -> Unit,
) {
    val viewModel = createNewWorkoutViewModel
    val uiState by viewModel.uiStateFlow.collectAsState()
    val integrationState by viewModel.integrationStateFlow.collectAsState()

    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val settingsRepo = viewModel.settingsRepository
    val primaryColor = settingsRepo.colors.primaryColor()
    val secondaryColor = settingsRepo.colors.secondaryColor()
    val sheetOption = remember { mutableStateOf(ElementsToSheetModalOptions()) }
    val showEditBlockDialog = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    val showEditSuperSerie = remember { mutableStateOf(EditSuperSetConfig()) }
    val isReadingQr = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val superSerieLabel = stringResource(id = R.string.txt_superserie_label)
    val context = LocalContext.current

    // A machine sent an exercise of a created workout: the member is asked before it is searched and merged.
    val receiver = remember {
        object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                if (intent?.getIntExtra("origin", -1) == WorkoutMobileOrigin.CREATED.id) {
                    viewModel.pushNotificationDialog()
                }
            }
        }
    }

    val hideSheet: () -> Unit = { coroutineScope.launch { modalBottomSheetState.hide() } }
    val hasExercises = uiState.workoutItems.any {
        it.type == WorkoutItemType.EXERCISE || it.type == WorkoutItemType.SUPERSERIE
    }
    // The draft as the reorder screen takes it.
    val workoutData = { WorkoutUiData(name = uiState.name, details = ArrayList(uiState.workoutItems)).toWorkoutData() }
    val finish = { viewModel.finishWorkout(onFinished = saveWorkout) }

    ModalBottomSheetLayout(
        sheetContent = {
            Box(Modifier.background(Color.White).fillMaxWidth().wrapContentHeight()) {
                when (val option = sheetOption.value) {
                    is ElementsToSheetModalOptions.WorkoutOptionMenu -> ExerciseOptionsSheet(
                        ElementsToSheetModalOptions.workoutOptions(
                            uiState.workoutItems.isNotEmpty(), hasExercises, uiState.workoutItems.size >= 2
                        )
                    ) { action ->
                        hideSheet()
                        when (action) {
                            WorkoutActionType.ADD_EXERCISE -> openAddOrReplaceExercise(null)
                            WorkoutActionType.ADD_BLOCK -> showEditBlockDialog.value = CreateAndEditBlockConfig(true)
                            WorkoutActionType.REORDER -> openReorderWorkout(workoutData())
                            WorkoutActionType.SAVE_TO_MY_WORKOUTS -> finish()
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
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to (uiState.workoutItems.size > 1),
                            WorkoutActionType.REPLACE to true,
                            WorkoutActionType.DELETE to true
                        )
                    ) { action ->
                        hideSheet()
                        val exercise = option.exercise
                        when (action) {
                            WorkoutActionType.SHOW_DETAILS -> openShowExercise(exercise, null)
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE ->
                                CloneWorkoutLoader({ blocks -> onCloneLoad(blocks, null) }, exercise, viewModel).load()
                            WorkoutActionType.REPLACE -> openAddOrReplaceExercise(exercise)
                            // An exercise a machine sent is deleted after the member confirms.
                            WorkoutActionType.DELETE -> if (exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                                viewModel.deleteItem(exercise.order)
                            } else {
                                viewModel.deleteExerciseWithIntegrationJob(null, exercise)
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
                            WorkoutActionType.UNDO -> viewModel.viewModelScope.launch {
                                UndoSuperSerieContinuation(viewModel, superSerie.order).execute()
                            }
                            WorkoutActionType.DELETE ->
                                if (superSerie.exercises.any { it.idWorkoutPlatform != WorkoutPlatformType.N0T_INTEGRATION }) {
                                    viewModel.viewModelScope.launch { DeleteSuperSerieContinuation(viewModel, superSerie)() }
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
                            WorkoutActionType.REPLACE to true,
                            WorkoutActionType.DELETE to true
                        )
                    ) { action ->
                        hideSheet()
                        when (action) {
                            WorkoutActionType.SHOW_DETAILS -> openShowExercise(option.exercise, option.superSerie)
                            WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> viewModel.prepareCloneLoadCoroutine(
                                { blocks -> onCloneLoad(blocks, option.superSerie) }, option.exercise, option.superSerie
                            )
                            WorkoutActionType.REPLACE -> openAddOrReplaceExerciseInSuperSet(option.superSerie, option.exercise)
                            WorkoutActionType.DELETE -> if (option.exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
                                viewModel.viewModelScope.launch { viewModel.deleteExerciseToSuperSerie(option.superSerie, option.exercise) }
                            } else {
                                viewModel.deleteExerciseWithIntegrationJob(option.superSerie, option.exercise)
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
        if (!uiState.loading && !integrationState.loading) {
            WorkoutListContent(
                color = primaryColor.value.toLong(),
                settings = settingsRepo.getRegionalSettings(),
                onBackPressed = closeActivity,
                toolbarText = uiState.name,
                isSyncEnabled = integrationState.isSyncEnabled,
                isQrEnabled = settingsRepo.permissions.centerPermission.isActiveWorkoutIntegration,
                workoutItems = uiState.workoutItems,
                showEmptyState = uiState.workoutItems.isEmpty(),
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
                        onFinishSession = finish
                    )
                },
                openShowExercise = openShowExercise,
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
                onClickSync = CreateWorkoutAction(viewModel),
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
                if (config.isEdition) viewModel.updateNameItemJob(nameNewBlock, config.orderToEdit) else viewModel.createNewBlock(nameNewBlock)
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
            viewModel.viewModelScope.launch { viewModel.editSuperSerie(result, order) }
            showEditSuperSerie.value = EditSuperSetConfig()
        }
    )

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

    // Both buttons merge the machine's exercises; the flag chooses between overwriting the matching entry and adding.
    LevelResultDialog(
        integrationState.showDialogOverwrite,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_existing_exercise),
            body = stringResource(id = R.string.txt_existing_exercise_des),
            primaryText = stringResource(id = R.string.btn_yes_overwrite),
            secondaryText = stringResource(id = R.string.btn_no_create_new),
            onPrimary = {
                viewModel.viewModelScope.launch { CreateOverwriteDataCoroutine(viewModel, integrationState.listToOverwrite, true)() }
            },
            onSecondary = {
                viewModel.viewModelScope.launch { CreateOverwriteDataCoroutine(viewModel, integrationState.listToOverwrite, false)() }
            }
        ),
        LevelResultScreen.WARNING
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

    ConfirmDialog(
        show = integrationState.showDialogDeleteExerciseIntegration || integrationState.showDialogDeleteSuperserieIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        text = stringResource(
            id = if (integrationState.showDialogDeleteExerciseIntegration) R.string.txt_delete_exersice_descrip
            else R.string.txt_delete_superserie_descrip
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

    ShowSyncProgress(integrationState.loading, primaryColor)

    // The merged entries are shown (and the draft kept) once the member acknowledges the sync.
    ConfirmDialog(
        show = integrationState.showSyncDataSuccess,
        title = stringResource(id = R.string.txt_sync_sucess),
        text = stringResource(id = R.string.txt_sync_sucess_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = "",
        onDismiss = { viewModel.viewModelScope.launch { CreateWorkoutDataSyncCoroutine(viewModel)() } },
        onConfirm = { viewModel.viewModelScope.launch { CreateWorkoutDataSyncCoroutine(viewModel)() } },
        color = primaryColor.value.toLong()
    )

    ConfirmDialog(
        show = integrationState.showPushNotificationDialog,
        title = stringResource(id = R.string.txt_sync_data_ok),
        text = stringResource(id = R.string.txt_dialog_notification_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onDismiss = { CloseNotificationDialogAction(viewModel)() },
        onConfirm = {
            CloseNotificationDialogAction(viewModel)()
            CreateWorkoutAction(viewModel)()
        },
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
                viewModel.viewModelScope.launch { viewModel.getIsWorkoutIntegration(WorkoutMobileOrigin.CREATED) }
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    BackHandler(onBack = closeActivity)
}

/*
 * Shows a workout session screen driven by SeeWorkoutViewModel: it collects the view model's
 * uiState and integrationState and, from them, draws a loading indicator, the workout list, or
 * nothing while an effect leaves the screen. A tap on a list entry stores an
 * ElementsToSheetModalOptions value in sheetOption and shows a modal bottom sheet, whose menu
 * branch turns each WorkoutActionType into a view-model call, a navigation callback or a local
 * dialog flag. Several remembered mutable states are shared between the sheet, the list, the
 * bottom bar and the dialogs drawn after the layout, so one action can open a dialog elsewhere.
 * Finishing goes through the validate dialog when needed, then the rating dialog, then
 * finishWorkout. A lifecycle observer loads the workout on resume and registers a broadcast
 * receiver that calls launchNewExercise; disposal unregisters it and tells the view model.
 */
package app.workout.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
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
import androidx.compose.runtime.LaunchedEffect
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
import app.ui.components.LoadingIndicator
import app.workout.coroutines.ActionsInWorkout
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui.CreateAndEditBlockConfig
import app.workout.ui.BlockEditDialogs
import app.workout.ui.EditSerieDialog
import app.workout.ui.EditSuperSetConfig
import app.workout.ui.ShowSyncProgress
import app.workout.utils.ElementsToSheetModalOptions
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import exerciseoptions.ExerciseOptionsSheet
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import kotlinx.coroutines.launch
import levelresult.ConfirmDialog
import levelresult.ErrorScreenState
import levelresult.LevelResultDialog
import rating.dialog.DialogRatingBarConfig
import rating.dialog.RatingDialog
import workout.ui.WorkoutListContent
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import workout.ui.WorkoutSessionBottomBar

/**
 * Navigation leaves only through the callback parameters; onBackPressed gets true when
 * uiState.closeScreen is set and false from the system back button when nothing is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutScreen(
    seeWorkoutViewModel: SeeWorkoutViewModel,
    onBackPressed: (isUpdated: Boolean) -> Unit,
    openAddOrReplaceExercise: (WorkoutExerciseItem?) -> Unit,
    openAddOrReplaceExerciseInSuperSet: (WorkoutSuperSerieItem, WorkoutExerciseItem) -> Unit,
    openShowExercise: (WorkoutExerciseItem, WorkoutSuperSerieItem?) -> Unit,
    openSaveToMyWorkouts: (ID: String) -> Unit,
    openReorderWorkout: (WorkoutDataDto) -> Unit,
    openReorderSuperSerie: (WorkoutSuperSerieItem) -> Unit,
    onCloneLoad: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit,
    onClickReadQR: () -> Unit
) {
    // collectAsState recomposes the screen on each emission, so every dialog flag below is reread
    // from the latest state; uiState carries the workout list and session flags, integrationState
    // the sync, QR and integration-delete flags.
    val uiState by seeWorkoutViewModel.uiState.collectAsState()
    val integrationState by seeWorkoutViewModel.integrationState.collectAsState()

    // The sheet starts hidden and is only shown or hidden from coroutines, because show and hide
    // are suspend calls on the sheet state; every menu action hides it first.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // Colours are read from the settings repository on each recomposition; the many
    // .value.toLong() calls below pass the packed ULong of a Compose Color as a Long.
    val settingsRepo = seeWorkoutViewModel.settingsRepository
    val primaryColor = settingsRepo.colors.primaryColor()
    val secondaryColor = settingsRepo.colors.secondaryColor()
    // sheetOption selects which menu branch the sheet draws; the plain
    // ElementsToSheetModalOptions() instance matches none of the is-branches, so the sheet starts
    // empty.
    val sheetOption = remember { mutableStateOf(ElementsToSheetModalOptions()) }
    // CreateAndEditBlockConfig(false) is the closed state; a new config with showDialog true opens
    // the dialog, and it is written back to the closed config on dismiss and on confirm.
    val showEditBlockDialog = remember { mutableStateOf(CreateAndEditBlockConfig(false)) }
    // The default EditSuperSetConfig is also the value written back to close the super serie
    // dialog after cancel or confirm.
    val showEditSuperSerie = remember { mutableStateOf(EditSuperSetConfig()) }
    // The rating dialog is the last step before finishWorkout is called.
    val showRatingDialog = remember { mutableStateOf(false) }
    // A non-null value opens the cancellation-reason dialog; it holds the pending ExerciseEvent (a
    // standalone exercise by order, a super serie, or an exercise inside a super serie) until a
    // reason is picked.
    val exerciseToCancel = remember { mutableStateOf<ExerciseEvent?>(null) }
    // Set when finishing while some exercises are not validated; its dialog either validates all,
    // skips, or returns to the session.
    val showValidateDialog = remember { mutableStateOf(false) }
    // Non-null while a selection action is in progress; it changes what a list tap does, what the
    // bottom bar button does, and what back does, and it is cleared by menu actions, the cancel
    // dialog and back.
    val showSelectedElement = remember { mutableStateOf<ActionsInWorkout?>(null) }
    // Set just before the QR reader opens so the ON_RESUME that follows the return skips
    // loadWorkout; cleared when the QR success or error dialog is acknowledged.
    val isReadingQr = remember { mutableStateOf(false) }
    // The scope is tied to this composition, so sheet animations and syncExerciseItems launched
    // from it are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Resolved once per composition and handed both to the bottom bar and to WorkoutActionInvoker.
    val superSerieLabel = stringResource(id = R.string.txt_superserie_label)
    val context = LocalContext.current

    // The receiver object is remembered, so the instance registered on resume is the same one
    // passed to unregisterReceiver in onDispose.
    val receiver = remember { object : BroadcastReceiver() {
        /**
         * The Context argument is unused; only the intent's extras decide whether anything
         * happens.
         */
        override fun onReceive(c: Context?, intent: Intent?) {
            intent?.let { i ->
                val origin = i.getIntExtra("origin", -1)
                if (origin == WorkoutMobileOrigin.ASSIGNED.id) {
                    // The same reload that the sync button and the sync dialog's confirm trigger.
                    seeWorkoutViewModel.launchNewExercise()
                }
            }
        }
    } }
    // Keeps register and unregister paired: unregisterReceiver throws IllegalArgumentException for
    // a receiver that is not registered, and registering again on every resume would add
    // duplicates.
    val isReceiverRegistered = remember { mutableStateOf(false) }

    // The sheet content depends on sheetOption; the trailing lambda is the screen body drawn
    // beneath the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Each action callback below casts sheetOption.value again at click time rather
                // than capturing the branch's value, matching the branch that drew the sheet.
                when (sheetOption.value) {
                    is ElementsToSheetModalOptions.WorkoutOptionMenu -> {
                        // Blocks count toward hasItems but not toward hasExercises; a list holding
                        // only blocks gives true and false.
                        val hasItems = uiState.workoutItems.isNotEmpty()
                        val hasExercises = uiState.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE ||
                                it.type == WorkoutItemType.SUPERSERIE
                        }
                        // The handler is rebuilt each time this branch recomposes and gets the
                        // scope, sheet state, block dialog and selection states, plus a callback
                        // that shows a short toast formatting txt_workout_updated with a given
                        // name.
                        val workoutMenuHandler = WorkoutEditActionHandler(
                            coroutineScope, openAddOrReplaceExercise, openReorderWorkout, seeWorkoutViewModel,
                            modalBottomSheetState, showEditBlockDialog, showSelectedElement
                        ) { name -> Toast.makeText(context, context.getString(R.string.txt_workout_updated, name), Toast.LENGTH_SHORT).show() }
                        // The three flags gate the workout menu: any item, any exercise or super
                        // serie, and at least two items; one block plus one exercise gives true,
                        // true, true, while a single block gives true, false, false.
                        ExerciseOptionsSheet(
                            ElementsToSheetModalOptions.seeWorkoutOptions(
                                hasItems,
                                hasExercises,
                                uiState.workoutItems.size >= 2
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            // Any earlier selection is dropped before the new action starts, so
                            // the handler may set a fresh one.
                            showSelectedElement.value = null
                            when (action) {
                                // Saving is the one workout action handled here; it only needs the
                                // view model's workoutId.
                                WorkoutActionType.SAVE_TO_MY_WORKOUTS -> openSaveToMyWorkouts(seeWorkoutViewModel.workoutId)
                                // add an exercise, a new block, the workout's data (its reorder), the changed workout sent
                                else -> workoutMenuHandler(action)
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.BlockOptionMenu -> {
                        // Block entries always offer both edit and delete.
                        ExerciseOptionsSheet(
                            mapOf(
                                WorkoutActionType.EDIT to true,
                                WorkoutActionType.DELETE to true
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            val block = sheetOption.value as ElementsToSheetModalOptions.BlockOptionMenu
                            when (action) {
                                // Opens the block dialog in edit mode with the block's index as
                                // the order and its name prefilled; the dialog's confirm then
                                // calls editBlockName with that order.
                                WorkoutActionType.EDIT -> showEditBlockDialog.value = CreateAndEditBlockConfig(
                                    showDialog = true,
                                    isEdition = true,
                                    orderToEdit = block.blockIndex,
                                    nameToEdit = block.name
                                )

                                // The block is removed by index straight away, with no confirm
                                // dialog on this path.
                                WorkoutActionType.DELETE -> seeWorkoutViewModel.deleteItem(block.blockIndex)
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseOptionMenu -> {
                        // Cloning a load needs another exercise to copy from, so the option is
                        // enabled only when the list has an exercise or super serie.
                        val hasExercises = uiState.workoutItems.any {
                            it.type == WorkoutItemType.EXERCISE ||
                                it.type == WorkoutItemType.SUPERSERIE
                        }
                        // linkedMapOf keeps insertion order, so the options are handed over in the
                        // order written here.
                        ExerciseOptionsSheet(
                            linkedMapOf(
                                WorkoutActionType.SHOW_DETAILS to true,
                                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to hasExercises,
                                WorkoutActionType.VALIDATE to true,
                                WorkoutActionType.CANCEL to true,
                                WorkoutActionType.REPLACE to true,
                                WorkoutActionType.DELETE to true
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            val exercise = (sheetOption.value as ElementsToSheetModalOptions.ExerciseOptionMenu).exercise
                            when (action) {
                                // A standalone exercise is shown with no super serie context.
                                WorkoutActionType.SHOW_DETAILS -> openShowExercise(exercise, null)
                                // getCloneLoadBlocks builds the pair of a block detail and a list
                                // of block details for this exercise; null tells the caller the
                                // target is not inside a super serie.
                                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> onCloneLoad(
                                    seeWorkoutViewModel.getCloneLoadBlocks(exercise),
                                    null
                                )

                                WorkoutActionType.VALIDATE -> seeWorkoutViewModel.validateExercise(exercise)
                                // Cancelling does not act at once: the event keyed by the
                                // exercise's order waits in exerciseToCancel until a reason is
                                // chosen in the dialog below.
                                WorkoutActionType.CANCEL -> exerciseToCancel.value = ExerciseEvent.CancelExerciseAction(exercise.order)
                                WorkoutActionType.REPLACE -> openAddOrReplaceExercise(exercise)
                                // Deletion goes through a dialog requested from the view model
                                // instead of removing the exercise here.
                                WorkoutActionType.DELETE -> seeWorkoutViewModel.showDeleteExerciseDialog(exercise)
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.SuperSerieOptionMenu -> {
                        // The super serie menu takes its option map from superSerieOptions rather
                        // than building one inline.
                        ExerciseOptionsSheet(ElementsToSheetModalOptions.superSerieOptions()) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            val superSerie =
                                (sheetOption.value as ElementsToSheetModalOptions.SuperSerieOptionMenu).superSerie
                            when (action) {
                                // A null rest time is opened in the dialog as 0; confirm sends the
                                // result back with the super serie's order.
                                WorkoutActionType.EDIT -> showEditSuperSerie.value = EditSuperSetConfig(
                                    showDialog = true,
                                    orderToEdit = superSerie.order,
                                    name = superSerie.name,
                                    numLaps = superSerie.numberOfSeries,
                                    restTime = superSerie.restTime ?: 0
                                )

                                // Reordering the exercises inside a super serie is handed to the
                                // caller's screen.
                                WorkoutActionType.REORDER -> openReorderSuperSerie(superSerie)
                                // The whole super serie is cancelled through the same reason
                                // dialog as a single exercise.
                                WorkoutActionType.CANCEL -> exerciseToCancel.value = ExerciseEvent.CancelSuperSerieAction(superSerie)
                                WorkoutActionType.DELETE -> seeWorkoutViewModel.showDeleteSuperSerieDialog(superSerie)
                                else -> Unit
                            }
                        }
                    }

                    is ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu -> {
                        // Inside a super serie the clone source must be a sibling, so it needs
                        // more than one exercise: two exercises give true, one gives false.
                        val hasOtherExercises =
                            (sheetOption.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu)
                                .superSerie.exercises.size > 1
                        ExerciseOptionsSheet(
                            linkedMapOf(
                                WorkoutActionType.SHOW_DETAILS to true,
                                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE to hasOtherExercises,
                                WorkoutActionType.VALIDATE to true,
                                WorkoutActionType.CANCEL to true,
                                WorkoutActionType.REPLACE to true,
                                WorkoutActionType.DELETE to true
                            )
                        ) { action ->
                            coroutineScope.launch { modalBottomSheetState.hide() }
                            val option = sheetOption.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
                            when (action) {
                                WorkoutActionType.SHOW_DETAILS -> openShowExercise(option.exercise, option.superSerie)
                                WorkoutActionType.CLONE_LOAD_OTHER_EXERCISE -> onCloneLoad(
                                    seeWorkoutViewModel.getCloneLoadBlocks(option.exercise),
                                    option.superSerie
                                )

                                // Validating inside a super serie sets the exercise's state to
                                // COMPLETED through updateExerciseStateInSuperserie, passing null
                                // for the last argument.
                                WorkoutActionType.VALIDATE -> seeWorkoutViewModel.updateExerciseStateInSuperserie(option.superSerie, option.exercise, StateExercise.COMPLETED, null)
                                WorkoutActionType.CANCEL -> exerciseToCancel.value =
                                    ExerciseEvent.CancelSuperSerieExerciseAction(option.superSerie, option.exercise)

                                // Replacement keeps the super serie so the caller can put the new
                                // exercise in the same place.
                                WorkoutActionType.REPLACE -> openAddOrReplaceExerciseInSuperSet(
                                    option.superSerie,
                                    option.exercise
                                )

                                // The super serie is passed along so the delete dialog knows where
                                // the exercise belongs.
                                WorkoutActionType.DELETE -> seeWorkoutViewModel.showDeleteExerciseDialog(option.exercise, option.superSerie)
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
        // When closeScreen is set, onBackPressed(true) is called once from an effect; true tells
        // the caller the workout was changed.
        if (uiState.closeScreen) {
            // LaunchedEffect(Unit) runs once while this branch stays composed, so onBackPressed is
            // not repeated on each recomposition.
            LaunchedEffect(Unit) { onBackPressed(true) }
        } else if (!uiState.loading && !integrationState.loading) {
            // The list is drawn only when neither the workout nor the integration state is
            // loading; otherwise the indicator below takes its place.
            WorkoutListContent(
                color = primaryColor.value.toLong(),
                settings = settingsRepo.getRegionalSettings(),
                onBackPressed = ToggleDismissLambda(showSelectedElement, onBackPressed),
                toolbarText = stringResource(id = R.string.txt_workout),
                subtitle = null,
                isSyncEnabled = integrationState.isSyncEnabled,
                isQrEnabled = settingsRepo.permissions.centerPermission.isActiveWorkoutIntegration,
                workoutItems = uiState.workoutItems,
                showEmptyState = false,
                onClickElementToSheetMenu = ImportWorkoutAction(coroutineScope, sheetOption, modalBottomSheetState),
                actions = showSelectedElement.value,
                onClickSelectItem = { item ->
                    // While several entries are being chosen a tap adds or removes the entry;
                    // otherwise it opens the entry's option menu.
                    val selecting = showSelectedElement.value
                    if (selecting != null) {
                        // A toggle helper is built over the selection state and called at once
                        // with the tapped item.
                        ToggleWorkoutItemUpdate(showSelectedElement)(item)
                    } else {
                        // Each kind of entry maps to its own menu; blocks keep only their order
                        // and name, which the block menu later uses as blockIndex and name.
                        sheetOption.value = when (item) {
                            is WorkoutExerciseItem -> ElementsToSheetModalOptions.ExerciseOptionMenu(item)
                            is WorkoutSuperSerieItem -> ElementsToSheetModalOptions.SuperSerieOptionMenu(item)
                            is WorkoutBlockItem -> ElementsToSheetModalOptions.BlockOptionMenu(item.order, item.name)
                        }
                        // The sheet is shown after sheetOption is set, so it opens on the new
                        // menu.
                        coroutineScope.launch { modalBottomSheetState.show() }
                    }
                },
                contentBottomBar = {
                    WorkoutSessionBottomBar(
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        selectedAction = showSelectedElement.value,
                        items = uiState.workoutItems,
                        superSerieLabel = superSerieLabel,
                        onOpenOptions = ImportWorkoutAction(coroutineScope, sheetOption, modalBottomSheetState),
                        onFinishSession = if (showSelectedElement.value != null) {
                            // a choice open: the bottom bar's button confirms it
                            WorkoutActionInvoker(
                                seeWorkoutViewModel, showSelectedElement, showValidateDialog, showRatingDialog,
                                superSerieLabel, exerciseToCancel
                            )
                        } else { {
                            // With nothing selected the bottom bar button finishes the session:
                            // unvalidated exercises first raise the validate dialog, otherwise the
                            // rating dialog opens directly.
                            if (seeWorkoutViewModel.hasExercisesNotValidated()) {
                                showValidateDialog.value = true
                            } else {
                                showRatingDialog.value = true
                            }
                        } }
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
                // the machine's data are read again
                onClickSync = { seeWorkoutViewModel.launchNewExercise() },
                onClickReadQR = {
                    isReadingQr.value = true
                    onClickReadQR()
                }
            )
        } else {
            // Shown while either state is loading; a white full-screen box with the indicator
            // centred.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white))
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), primaryColor)
            }
        }
    }

    // The same dialog serves creating and renaming a block; isEdition decides which view-model
    // call confirm makes, and the colours go in as id and parentId.
    BlockEditDialogs.show(
        isVisible = showEditBlockDialog.value.showDialog,
        isEdit = showEditBlockDialog.value.isEdition,
        initialName = showEditBlockDialog.value.nameToEdit,
        id = primaryColor.value.toLong(),
        parentId = secondaryColor.value.toLong(),
        onBackPressed = { showEditBlockDialog.value = CreateAndEditBlockConfig(false) },
        onClickConfirm = { nameNewBlock ->
            if (showEditBlockDialog.value.isEdition) {
                // orderToEdit is read before the config is reset below, so the edit targets the
                // block chosen in the menu.
                seeWorkoutViewModel.editBlockName(nameNewBlock, showEditBlockDialog.value.orderToEdit)
            } else {
                // A new block only needs its name.
                seeWorkoutViewModel.createBlock(nameNewBlock)
            }
            showEditBlockDialog.value = CreateAndEditBlockConfig(false)
        }
    )

    // Arguments are positional: visibility, dismiss, name (null becomes an empty field), laps,
    // rest time, both colours, then the confirm callback.
    EditSerieDialog(
        showEditSuperSerie.value.showDialog,
        { showEditSuperSerie.value = EditSuperSetConfig() },
        showEditSuperSerie.value.name ?: "",
        showEditSuperSerie.value.numLaps,
        showEditSuperSerie.value.restTime,
        primaryColor.value.toLong(),
        secondaryColor.value.toLong(),
        { result ->
            seeWorkoutViewModel.editSuperSerie(result, showEditSuperSerie.value.orderToEdit)
            // The order is read inside editSuperSerie's call before this reset clears the config.
            showEditSuperSerie.value = EditSuperSetConfig()
        }
    )

    // Asks whether to continue an existing session; confirm refreshes the UI state, dismiss
    // discards that session.
    ConfirmDialog(
        show = uiState.currentSessionActive,
        title = stringResource(id = R.string.txt_information_label),
        text = stringResource(id = R.string.txt_current_session_workout_question),
        confirmText = stringResource(id = R.string.btn_txt_confirm),
        dismissText = stringResource(id = R.string.btn_txt_cancel),
        onConfirm = { seeWorkoutViewModel.refreshUiState() },
        onDismiss = { seeWorkoutViewModel.discardCurrentSession() },
        color = primaryColor.value.toLong()
    )

    // Either state's error flag opens the error dialog; the detail prefers the workout error
    // message, then the integration one, then a connection reminder, so with only an integration
    // message set that message is shown.
    LevelResultDialog(
        uiState.responseError || integrationState.responseError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.msg_impossible_to_perform_the_action),
            detail = uiState.errorMessage ?: integrationState.errorMessage
            ?: stringResource(id = R.string.msg_remember_connection_status),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = { seeWorkoutViewModel.retryAfterError() }
        ),
        LevelResultScreen.ERROR
    )

    // Shown when synced exercises already exist; both answers sync
    // integrationState.listToOverwrite, passing true for the overwrite button and false for
    // creating new entries.
    LevelResultDialog(
        integrationState.showDialogOverwrite,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_warning),
            subtitle = stringResource(id = R.string.txt_existing_exercise),
            body = stringResource(id = R.string.txt_existing_exercise_des),
            primaryText = stringResource(id = R.string.btn_yes_overwrite),
            secondaryText = stringResource(id = R.string.btn_no_create_new),
            onPrimary = {
                coroutineScope.launch { seeWorkoutViewModel.syncExerciseItems(integrationState.listToOverwrite, true) }
            },
            onSecondary = {
                coroutineScope.launch { seeWorkoutViewModel.syncExerciseItems(integrationState.listToOverwrite, false) }
            }
        ),
        LevelResultScreen.WARNING
    )

    // Primary validates everything and moves on to rating; secondary moves on to rating without
    // validating; tertiary and close only hide the dialog and keep the session going.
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
                seeWorkoutViewModel.validateAllExercises()
                showValidateDialog.value = false
                showRatingDialog.value = true
            },
            onSecondary = {
                showValidateDialog.value = false
                showRatingDialog.value = true
            },
            onTertiary = { showValidateDialog.value = false },
            isClose = true,
            onClickClose = { showValidateDialog.value = false }
        ),
        LevelResultScreen.WARNING
    )

    // Both buttons hide the dialog and finish the workout, while close only hides it and leaves
    // the session unfinished.
    RatingDialog(
        showRatingDialog.value,
        DialogRatingBarConfig(
            stringResource(id = R.string.txt_almost_done),
            stringResource(id = R.string.txt_tell_us_to_help),
            stringResource(id = R.string.txt_question_training_finished),
            onClickButton1 = { rating ->
                showRatingDialog.value = false
                // A rating of zero means the user did not rate the session
                seeWorkoutViewModel.finishWorkout(if (rating > 0) rating else null)
            },
            onClickButton2 = {
                showRatingDialog.value = false
                seeWorkoutViewModel.finishWorkout(null)
            },
            onClickClose = { showRatingDialog.value = false }
        ),
        primaryColor,
        secondaryColor
    )

    // Each of the three answers maps to one cancellation reason; every path, close included,
    // clears both the pending event and the selection so the dialog cannot reopen.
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
                exerciseToCancel.value?.let {
                    // The let guards against the pending event having been cleared before the
                    // click arrives.
                    seeWorkoutViewModel.handleCancelEvent(it, CancellationReasonExercise.TOO_DIFFICULT)
                }
                exerciseToCancel.value = null
                showSelectedElement.value = null
            },
            onSecondary = {
                exerciseToCancel.value?.let {
                    seeWorkoutViewModel.handleCancelEvent(it, CancellationReasonExercise.DONT_UNDERSTAND)
                }
                exerciseToCancel.value = null
                showSelectedElement.value = null
            },
            onTertiary = {
                exerciseToCancel.value?.let {
                    seeWorkoutViewModel.handleCancelEvent(it, CancellationReasonExercise.NOT_SUITABLE_FOR_ME)
                }
                exerciseToCancel.value = null
                showSelectedElement.value = null
            },
            isClose = true,
            onClickClose = {
                exerciseToCancel.value = null
                showSelectedElement.value = null
            }
        ),
        LevelResultScreen.ERROR
    )

    // Acknowledging a successful QR read closes the integration dialog and ends the QR-reading
    // state, so later resumes reload the workout again.
    LevelResultDialog(
        integrationState.showReadQRSuccess,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_congratulations),
            subtitle = stringResource(id = R.string.txt_read_correct),
            body = stringResource(id = R.string.txt_read_qr_success),
            primaryText = stringResource(id = R.string.btn_txt_it_is_understood),
            onPrimary = {
                seeWorkoutViewModel.closeShowDialogDelete()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.SUCCESS
    )

    // The error path resets the same two states as the success path.
    LevelResultDialog(
        integrationState.showReadQRError,
        ErrorScreenState(
            title = stringResource(id = R.string.txt_ops),
            subtitle = stringResource(id = R.string.txt_something_didnt_go_well),
            body = stringResource(id = R.string.txt_read_qr_error),
            detail = stringResource(id = R.string.txt_qr_reading_error_description),
            primaryText = stringResource(id = R.string.btn_txt_try_again),
            onPrimary = {
                seeWorkoutViewModel.closeShowDialogDelete()
                isReadingQr.value = false
            }
        ),
        LevelResultScreen.ERROR
    )

    // Exercise and super serie integration deletes share one handler; the pending
    // deleteWorkoutIntegrationActions is handled before the dialog flags are closed.
    ConfirmDialog(
        show = integrationState.showDialogDeleteExerciseIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        text = stringResource(id = R.string.txt_delete_exersice_descrip),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            seeWorkoutViewModel.handleDeleteEvent(integrationState.deleteWorkoutIntegrationActions)
            seeWorkoutViewModel.closeShowDialogDelete()
        },
        onDismiss = { seeWorkoutViewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // Same flow as the exercise delete dialog, with the super serie wording.
    ConfirmDialog(
        show = integrationState.showDialogDeleteSuperserieIntegration,
        title = stringResource(id = R.string.txt_delete_exersice_title),
        text = stringResource(id = R.string.txt_delete_superserie_descrip),
        confirmText = stringResource(id = R.string.btn_txt_continue).uppercase(),
        dismissText = stringResource(id = R.string.btn_txt_cancel).uppercase(),
        onConfirm = {
            seeWorkoutViewModel.handleDeleteEvent(integrationState.deleteWorkoutIntegrationActions)
            seeWorkoutViewModel.closeShowDialogDelete()
        },
        onDismiss = { seeWorkoutViewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // Tied to the same integration loading flag that swaps the list for the loading box.
    ShowSyncProgress(integrationState.loading, primaryColor)

    // Both callbacks only close the success dialog.
    ConfirmDialog(
        show = integrationState.showSyncDataSuccess,
        title = stringResource(id = R.string.txt_sync_sucess),
        text = stringResource(id = R.string.txt_sync_sucess_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = "",
        onDismiss = { seeWorkoutViewModel.closeShowDialogDelete() },
        onConfirm = { seeWorkoutViewModel.closeShowDialogDelete() },
        color = primaryColor.value.toLong()
    )

    // Confirming closes the dialog and then starts a new exercise read, the same call the receiver
    // makes.
    ConfirmDialog(
        show = integrationState.showSyncDialog,
        title = stringResource(id = R.string.txt_sync_data_ok),
        text = stringResource(id = R.string.txt_dialog_notification_description),
        confirmText = stringResource(id = R.string.btn_txt_accept).uppercase(),
        dismissText = "",
        onDismiss = { seeWorkoutViewModel.closeShowDialogDelete() },
        onConfirm = {
            seeWorkoutViewModel.closeShowDialogDelete()
            seeWorkoutViewModel.launchNewExercise()
        },
        color = primaryColor.value.toLong()
    )

    // Keyed on Unit, so the dispose block runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            // The receiver, registered once on the first ON_RESUME, is unregistered here when the
            // composable leaves composition.
            if (isReceiverRegistered.value) {
                context.unregisterReceiver(receiver)
                isReceiverRegistered.value = false
            }
            // The view model is told after the receiver is removed, so no broadcast reaches it
            // past this point.
            seeWorkoutViewModel.onScreenDisposed()
        }
    }

    // Only ON_RESUME is handled; other lifecycle events do nothing here.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Returning from the QR reader must not reload the workout
            if (!isReadingQr.value) {
                // Runs on every resume, including the first, so coming back from another screen
                // reloads the assigned workout.
                seeWorkoutViewModel.loadWorkout(WorkoutMobileOrigin.ASSIGNED)
            }
            // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from inside this app reach
            // the receiver; it is registered on the first resume only and listens for the
            // machine-integration action until the screen leaves composition.
            if (!isReceiverRegistered.value) {
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    IntentFilter("com.Zaltalin.TgApp.NEW_EXERCISE_MACHINE_INTEGRATION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                isReceiverRegistered.value = true
            }
        }
    }

    // The system back button first clears a selected element, like the list's own back callback,
    // and leaves with false only when nothing is selected.
    BackHandler {
        // Same rule as the list's back callback: a selection is cleared first and only an empty
        // selection leaves the screen.
        if (showSelectedElement.value != null) {
            showSelectedElement.value = null
        } else {
            onBackPressed(false)
        }
    }
}

package app.workout.coroutines

import app.machines.repository.MachinesRepository
import app.repository.SettingsRepository
import data.WorkoutRepository
import app.result.Result
import app.workout.ui.EditSuperSerieResult
import workout.WorkoutEditStore
import workout.WorkoutListHelper
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toBlockDetail
import com.zalnerix.common.entities.api.workout.toBlockDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.workout.coroutines.updateWorkout as sendWorkoutUpdate

class SeeWorkoutViewModel(
    argsWorkoutId: String,
    val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val workoutManager: WorkoutListHelper,
    internal val workoutSaveableManager: WorkoutEditStore,
    internal val machinesRepository: MachinesRepository
) : ViewModel() {

    internal var workoutDetails = BasicDataWorkout()
    val workoutId = argsWorkoutId
    internal var workoutItems = listOf<WorkoutItem>()
    private val deleteItemMutex = Mutex()

    /**
     * Screen state for the workout. Each update builds a new instance, so any field not passed
     * returns to its default.
     */
    data class SeeWorkoutUiState(
        val loading: Boolean = false,
        val favoriteIsError: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val workoutItems: List<WorkoutItem> = emptyList(),
        val isFavorite: Boolean = false,
        val isWorkoutValidate: Boolean = false,
        val currentSessionActive: Boolean = false,
        val responseError: Boolean = false,
        val errorMessage: String? = null,
        /** The session was sent (finishWorkout): the screen closes. */
        val closeScreen: Boolean = false
    )

    internal val uiState = MutableStateFlow(SeeWorkoutUiState())
    val uiStateFlow = uiState.asStateFlow()

    internal val integrationState = MutableStateFlow(WorkoutIntegrationEventState())
    val integrationStateFlow = integrationState.asStateFlow()

    init {
        viewModelScope.launch {
            uiState.value = SeeWorkoutUiState(loading = true)

            val workoutWrapper = withContext(Dispatchers.IO) {
                workoutSaveableManager.getWorkoutSaved()
            }

            if (workoutWrapper != null) {
                workoutDetails = BasicDataWorkout(
                    name = workoutWrapper.name,
                    isFavorite = workoutWrapper.isFavorite,
                    workoutId = workoutId,
                    description = workoutWrapper.description,
                    urlImage = workoutWrapper.urlImage
                )
                workoutItems = workoutWrapper.details
                // Only the session flag is published here. Details and items stay in the fields
                // until refreshUiState or processWorkout pushes them to the UI.
                uiState.value = SeeWorkoutUiState(currentSessionActive = true)
            } else {
                // With no saved session, loading goes through getWorkoutCoroutine in a separate
                // coroutine. The loading flag set above stays on until that call publishes a new
                // state.
                viewModelScope.launch {
                    getWorkout()
                }
            }
        }
    }


    fun handleCancelEvent(currentActionsInWorkout: ExerciseEvent?, reasonCancellation: CancellationReasonExercise) {
        when (currentActionsInWorkout) {
            is ExerciseEvent.CancelExerciseAction -> {

                // A single cancel finds its exercise by order, the same key deleteItem uses.
                val state = StateExercise.CANCELED
                val order = currentActionsInWorkout.order

                viewModelScope.launch {
                    updateExerciseStateJob(state, order, reasonCancellation)
                }
            }
            is ExerciseEvent.CancelMultipleAction -> {
                // Several selected items are cancelled through the shared multi-action path, with
                // the reason passed along.
                dispatchMultiple(ActionsInWorkout(WorkoutActionType.CANCEL_MULTIPLE, currentActionsInWorkout.items), cancellationReason = reasonCancellation)
            }
            is ExerciseEvent.CancelSuperSerieAction -> {
                updateAllExerciseStateInSuperSerie(
                    currentActionsInWorkout.superSerie,
                    StateExercise.CANCELED,
                    reasonCancellation
                )
            }
            // the entries chosen on the screen are cancelled as a multiple cancel is
            is ExerciseEvent.ItemsEvent ->
                dispatchMultiple(ActionsInWorkout(WorkoutActionType.CANCEL_MULTIPLE, currentActionsInWorkout.items), cancellationReason = reasonCancellation)
            is ExerciseEvent.CancelSuperSerieExerciseAction -> {
                updateExerciseStateInSuperserie(
                    currentActionsInWorkout.superSerie,
                    currentActionsInWorkout.exercise,
                    StateExercise.CANCELED,
                    reasonCancellation
                )
            }
            // A null event leaves the workout unchanged.
            null -> {}
        }
    }

    fun closeShowDialogDelete() {
        viewModelScope.launch {
            // Resets every integration flag except the sync flag at once, which closes whichever
            // dialog was open and clears any pending delete action or overwrite list.
            integrationState.value = WorkoutIntegrationEventState(isSyncEnabled = integrationState.value.isSyncEnabled)
        }
    }

    fun deleteItem(order: Int) {
        viewModelScope.launch {
            // The manager returns a new list that replaces workoutItems. Every edit path follows
            // this pattern and then calls processWorkout to save and publish. Deletions run one
            // after another, so each one reads the list left by the previous one.
            deleteItemMutex.withLock {
                workoutItems = withContext(Dispatchers.IO) {
                    workoutManager.deleteExercise(order, workoutItems)
                }
                processWorkout(false, false)
            }
        }
    }

    /**
     * Builds a fresh state from the cached fields, so loading, currentSessionActive and the error
     * flags fall back to false.
     */
    fun refreshUiState() {
        uiState.value = SeeWorkoutUiState(
            basicDataWorkout = workoutDetails,
            workoutItems = workoutItems,
            isFavorite = workoutDetails.isFavorite
        )
    }

    fun handleDeleteEvent(currentActionsInWorkout: DeleteEvent?) {
        when (currentActionsInWorkout) {
            is DeleteEvent.DeleteExerciseAction -> {
                // Plain exercise deletes and exercise-item deletes both remove the entry by order.
                deleteItem(currentActionsInWorkout.exercise.order)
            }
            is DeleteEvent.DeleteSuperSerieAction -> {

                val exerciseToDelete = currentActionsInWorkout.exercise
                val superSerie = currentActionsInWorkout.superSerie

                viewModelScope.launch {
                    // Deleting inside a superserie needs both the superserie and the exercise,
                    // because order alone would point at the whole superserie entry.
                    deleteSuperSerieExerciseJob(superSerie, exerciseToDelete)
                }
            }
            is DeleteEvent.DeleteItemsAction -> {
                dispatchMultiple(ActionsInWorkout(WorkoutActionType.DELETE_MULTIPLE, currentActionsInWorkout.items))
            }
            is DeleteEvent.DeleteExerciseItemAction -> {
                deleteItem(currentActionsInWorkout.exercise.order)
            }
            is DeleteEvent.DeleteSuperSerie -> deleteItem(currentActionsInWorkout.superSerie.order)
            // A null event leaves the workout unchanged.
            null -> {}
        }
    }

    /**
     * format and cancellationReason are optional. Callers that leave them out pass null to the
     * multi-action handler.
     */
    fun dispatchMultiple(action: ActionsInWorkout, format: String? = null, cancellationReason: CancellationReasonExercise? = null, superSetName: String? = null) {
        viewModelScope.launch {
            SeeWorkoutMultipleActionsLambda(cancellationReason, action, this@SeeWorkoutViewModel, superSetName ?: format)()
        }
    }

    /** The list helper as the selection finish (WorkoutActionInvoker) names it. */
    internal val workoutListHelper: WorkoutListHelper
        get() = workoutManager

    /** The chosen entries removed (the invoker's path for entries tied to an integrated platform). */
    fun deleteItems(items: List<WorkoutItem>) = dispatchMultiple(ActionsInWorkout(WorkoutActionType.DELETE_MULTIPLE, items))

    internal suspend fun processWorkout(updateItems: Boolean, changeLoading: Boolean) {
        val workoutData = WorkoutUiData(
            workoutDetails.name,
            workoutDetails.description,
            workoutDetails.urlImage,
            workoutDetails.isFavorite,
            ArrayList<WorkoutItem>(workoutItems)
        )

        // The session is saved before the new state is published, so the stored copy and the
        // screen show the same list. ArrayList copies the list as it is now, so later
        // reassignments of workoutItems leave this saved data unchanged.
        workoutSaveableManager.saveWorkout(workoutData)

        uiState.value = SeeWorkoutUiState(
            basicDataWorkout = workoutDetails,
            workoutItems = workoutItems,
            isFavorite = workoutDetails.isFavorite
        )
    }

    fun updateAllExerciseStateInSuperSerie(superSerie: WorkoutSuperSerieItem, newState: StateExercise, cancellationReason: CancellationReasonExercise?) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                workoutManager.updateSuperSerieState(superSerie, newState, workoutItems, cancellationReason)
            }
            processWorkout(false, false)
        }
    }

    fun updateExerciseStateInSuperserie(superSerie: WorkoutSuperSerieItem, exerciseToUpdate: WorkoutExerciseItem, newState: StateExercise, cancellationReason: CancellationReasonExercise?) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                workoutManager.updateExerciseInSuperSerie(superSerie, exerciseToUpdate, newState, workoutItems, cancellationReason)
            }
            processWorkout(false, false)
        }
    }

    /**
     * A null request shows the QR read error. A request that does not end in Result.Success shows
     * the response error instead.
     */
    suspend fun processQrRequest(qrRequest: QRMachineRequest?){
        if(qrRequest != null) {
            val machineIntegeration = withContext(Dispatchers.IO) {
                loginMachineResultJob(qrRequest)
            }

            if (machineIntegeration is Result.Success)
                // Each outcome replaces the whole integration state, so earlier dialog or sync
                // flags are cleared.
                integrationState.value = WorkoutIntegrationEventState(showReadQRSuccess=true, loading = false)
            else
                integrationState.value = WorkoutIntegrationEventState(responseError = true, loading = false)
        } else {
            integrationState.value = WorkoutIntegrationEventState(showReadQRError = true, loading = false)
        }
    }

    /**
     * When syncWithReference is false, no reference item is looked up and null is passed for every
     * exercise.
     */
    suspend fun syncExerciseItems(listToOverwrite: List<WorkoutExerciseItem>, syncWithReference: Boolean = false){
        listToOverwrite.forEach { exerciseItem ->
            // Prefer a matching item that is not bound to an integration platform, else any matching item
            val exerciseToSyncWithRef = if(syncWithReference) (
                    workoutItems.filter { item ->
                        when (item) {
                            is WorkoutExerciseItem -> item.idExercise == exerciseItem.idExercise
                            is WorkoutSuperSerieItem -> {
                                // A superserie counts as a match when any one of its exercises has
                                // the same idExercise, so the reference can be the whole
                                // superserie.
                                item.exercises.any { exercises ->
                                    exercises.idExercise == exerciseItem.idExercise
                                }
                            }
                            is WorkoutBlockItem -> false
                        }
                    }
                        .firstOrNull { filteredItem ->
                            when (filteredItem) {
                                is WorkoutExerciseItem -> filteredItem.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                                is WorkoutSuperSerieItem -> filteredItem.exercises.any { exercise ->
                                    exercise.idExercise == exerciseItem.idExercise
                                            && exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                                }
                                is WorkoutBlockItem -> false
                            }
                        }
                        ?: workoutItems.filter { item ->
                            when (item) {
                                is WorkoutExerciseItem -> item.idExercise == exerciseItem.idExercise
                                is WorkoutSuperSerieItem -> {
                                    item.exercises.any { exercises ->
                                        exercises.idExercise == exerciseItem.idExercise
                                    }
                                }
                                is WorkoutBlockItem -> false
                            }
                        }.firstOrNull()
                    ) else null

            // Each pass replaces workoutItems with the result of the previous pass, so the items
            // are synced one after another in list order and each later lookup sees the earlier
            // changes.
            workoutItems = withContext(Dispatchers.IO) {
                ProcessIntegrationMachineCoroutine(exerciseToSyncWithRef, this@SeeWorkoutViewModel, exerciseItem)()
            }
        }

        // the synced list kept and shown, as every edit path does
        processWorkout(false, false)
        // This replaces the whole integration state, so dialogs, QR flags and the overwrite list
        // all return to their defaults and only the success and sync flags stay set.
        integrationState.value = WorkoutIntegrationEventState(showSyncDataSuccess= true, isSyncEnabled = integrationState.value.isSyncEnabled)
    }

    // What the workout screen (app.workout.ui2.WorkoutScreen) calls besides the members above.

    /** The workout as the service takes it (what the reorder screen is given). */
    val workoutData: WorkoutDataDto
        get() = WorkoutDataDto(
            workoutDetails.name, workoutDetails.description, workoutDetails.urlImage, workoutDetails.isFavorite,
            workoutItems.map { it.toBlockDto() }
        )

    /** A machine sent a new exercise: the machines' exercises of the member's session searched and merged (SearchWorkoutIntegration). */
    fun launchNewExercise() {
        viewModelScope.launch { SearchWorkoutIntegration(this@SeeWorkoutViewModel, WorkoutMobileOrigin.ASSIGNED).run() }
    }

    /** On showing the screen: whether the member's session is one of a machine (the list's sync and QR icons). */
    fun loadWorkout(origin: WorkoutMobileOrigin) {
        workoutSaveableManager.setShowingWorkoutType(origin.id)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { machinesRepository.getIsWorkoutIntegration(origin) }
            if (result is Result.Success) integrationState.value = integrationState.value.copy(isSyncEnabled = result.data.value)
        }
    }

    /** The workout marked favourite or not (SwitchChangedHandler); the flag changes once the service accepts it (SetFavoriteWorkout). */
    suspend fun setFavoriteWorkout(isFavorite: Boolean) = SetFavoriteWorkout(this, isFavorite)()

    /** The screen is gone: a machine's workout push is no longer sent to it. */
    fun onScreenDisposed() = workoutSaveableManager.setShowingWorkoutType(-1)

    /** A new block (a named group) at the end of the workout (the first commit's createNewBlock: entries renumbered). */
    fun createBlock(name: String) {
        viewModelScope.launch { createNewBlock(name) }
    }

    /** The block at [order] renamed. */
    fun editBlockName(name: String, order: Int) {
        viewModelScope.launch {
            workoutItems = workoutItems.map { if (it is WorkoutBlockItem && it.order == order) it.copy(name = name) else it }
            processWorkout(false, false)
        }
    }

    /** An exercise's series with the other exercises of the workout to clone loads from. */
    fun getCloneLoadBlocks(exercise: WorkoutExerciseItem): Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>> =
        exercise.toBlockDetail() to workoutItems.flatMap {
            when (it) {
                is WorkoutExerciseItem -> listOf(it)
                is WorkoutSuperSerieItem -> it.exercises
                is WorkoutBlockItem -> emptyList()
            }
        }.filter { it != exercise }.map { it.toBlockDetail() }

    /** The super-series at [order] renamed, with its rounds and rest time (the super-series editor's result). */
    fun editSuperSerie(result: EditSuperSerieResult, order: Int) {
        viewModelScope.launch {
            workoutItems = workoutItems.map {
                if (it is WorkoutSuperSerieItem && it.order == order)
                    it.copy(name = result.name, numberOfSeries = result.numLaps, restTime = result.resTime)
                else it
            }
            processWorkout(false, false)
        }
    }

    /** The changed workout sent to the service (SeeWorkoutUpdateContinuation); [onSuccess] runs once it is accepted. */
    fun updateWorkout(onSuccess: () -> Unit) {
        viewModelScope.launch { sendWorkoutUpdate(onSuccess) }
    }

    /** One exercise done. */
    fun validateExercise(exercise: WorkoutExerciseItem) = dispatchMultiple(ActionsInWorkout(WorkoutActionType.DO, listOf(exercise)))

    /** Every exercise done. */
    fun validateAllExercises() = dispatchMultiple(ActionsInWorkout(WorkoutActionType.DO, workoutItems))

    /** Whether an exercise is still pending or in progress (the finish asks to validate them). */
    fun hasExercisesNotValidated(): Boolean = workoutItems.any { item ->
        when (item) {
            is WorkoutExerciseItem -> item.state == StateExercise.PENDING || item.state == StateExercise.IN_PROGRESS
            is WorkoutSuperSerieItem -> item.exercises.any { it.state == StateExercise.PENDING || it.state == StateExercise.IN_PROGRESS }
            is WorkoutBlockItem -> false
        }
    }

    /** Asks to confirm deleting an exercise (of [superSerie] when it is in one); handleDeleteEvent deletes it. */
    fun showDeleteExerciseDialog(exercise: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem? = null) {
        integrationState.value = WorkoutIntegrationEventState(
            deleteWorkoutIntegrationActions = superSerie?.let { DeleteEvent.DeleteSuperSerieAction(exercise, it) }
                ?: DeleteEvent.DeleteExerciseAction(exercise),
            showDialogDeleteExerciseIntegration = true,
            isSyncEnabled = integrationState.value.isSyncEnabled
        )
    }

    /** Asks to confirm deleting a whole super-series. */
    fun showDeleteSuperSerieDialog(superSerie: WorkoutSuperSerieItem) {
        integrationState.value = WorkoutIntegrationEventState(
            deleteWorkoutIntegrationActions = DeleteEvent.DeleteItemsAction(listOf(superSerie)),
            showDialogDeleteSuperserieIntegration = true,
            isSyncEnabled = integrationState.value.isSyncEnabled
        )
    }

    /** The session kept on the device is dropped and the workout read again from the service. */
    fun discardCurrentSession() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { workoutSaveableManager.deleteSeeWorkout() }
            getWorkout()
        }
    }

    /** After an error: the workout read again. */
    fun retryAfterError() {
        viewModelScope.launch { getWorkout() }
    }

    /** The session finished: the workout with its states sent and validated with the rating (SetWorkoutValidateContinuation), then the screen closes. */
    fun finishWorkout(rating: Int?) {
        viewModelScope.launch {
            SetWorkoutValidateContinuation(this@SeeWorkoutViewModel, rating)()
            if (uiState.value.isWorkoutValidate) uiState.value = uiState.value.copy(closeScreen = true)
        }
    }
}

/**
 * One-shot integration state for QR login, deletes, overwrites and sync. Each update replaces
 * the whole object instead of copying it.
 */
data class WorkoutIntegrationEventState(
    val loading: Boolean = false,
    val deleteWorkoutIntegrationActions: DeleteEvent? = null,
    val showReadQRSuccess: Boolean = false,
    val showReadQRError: Boolean = false,
    val showDialogDeleteExerciseIntegration: Boolean = false,
    val showDialogDeleteSuperserieIntegration: Boolean = false,
    val showDialogOverwrite: Boolean = false,
    val listToOverwrite: List<WorkoutExerciseItem> = emptyList(),
    val responseError: Boolean = false,
    val errorMessage: String? = null,
    val showPushNotificationDialog: Boolean = false,
    val isSyncEnabled: Boolean = false,
    val showSyncDataSuccess: Boolean = false,
    val showSyncDialog: Boolean = false
)

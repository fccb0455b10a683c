package viewmodels

import app.machines.repository.MachinesRepository
import app.repository.SettingsRepository
import repository.WorkoutRepository
import app.result.Result
import workout.WorkoutEditStore
import workout.WorkoutListHelper
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeeWorkoutViewModel(
    argsWorkoutId: String,
    private val settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutRepository,
    private val manager: WorkoutListHelper,
    private val workoutSaveableManager: WorkoutEditStore,
    private val machinesRepository: MachinesRepository
) : ViewModel() {

    private var workoutDetails = BasicDataWorkout()
    val workoutId = argsWorkoutId
    private var workoutItems = listOf<WorkoutItem>()

    /**
     * Screen state for the workout. Each update builds a new instance, so any field not passed
     * returns to its default.
     */
    data class StateSeeWorkoutUI(
        val loading: Boolean = false,
        val favoriteIsError: Boolean = false,
        val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
        val workoutItems: List<WorkoutItem> = emptyList(),
        val isFavorite: Boolean = false,
        val isWorkoutValidate: Boolean = false,
        val currentSessionActive: Boolean = false,
        val responseError: Boolean = false,
        val errorMessage: String? = null
    )

    private val _uiState = MutableStateFlow(StateSeeWorkoutUI())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * One-shot integration state for QR login, deletes, overwrites and sync. Each update replaces
     * the whole object instead of copying it.
     */
    data class StateWorkoutIntegrationEvent(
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

    private val _workoutIntegrationEvent = MutableStateFlow(StateWorkoutIntegrationEvent())
    val integrationStateFlow = _workoutIntegrationEvent.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = StateSeeWorkoutUI(loading = true)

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
                _uiState.value = StateSeeWorkoutUI(currentSessionActive = true)
            } else {
                // With no saved session, loading goes through getWorkoutCoroutine in a separate
                // coroutine. The loading flag set above stays on until that call publishes a new
                // state.
                viewModelScope.launch {
                    getWorkoutCoroutine(this@SeeWorkoutViewModel)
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
                    updateExerciseStateJob(this@SeeWorkoutViewModel, state, order, reasonCancellation)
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
            // Resets every integration flag at once, which closes whichever dialog was open and
            // clears any pending delete action or overwrite list.
            _workoutIntegrationEvent.value = StateWorkoutIntegrationEvent()
        }
    }

    fun deleteItem(order: Int) {
        viewModelScope.launch {
            // The manager returns a new list that replaces workoutItems. Every edit path follows
            // this pattern and then calls processWorkout to save and publish.
            workoutItems = withContext(Dispatchers.IO) {
                manager.deleteExercise(order, workoutItems)
            }
            processWorkout(false, false)
        }
    }

    /**
     * Builds a fresh state from the cached fields, so loading, currentSessionActive and the error
     * flags fall back to false.
     */
    fun refreshUiState() {
        _uiState.value = StateSeeWorkoutUI(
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
                    deleteSuperSerieExerciseJob(this@SeeWorkoutViewModel, superSerie, exerciseToDelete)
                }
            }
            is DeleteEvent.DeleteItemsAction -> {
                dispatchMultiple(ActionsInWorkout(WorkoutActionType.DELETE_MULTIPLE, currentActionsInWorkout.items))
            }
            is DeleteEvent.DeleteExerciseItemAction -> {
                deleteItem(currentActionsInWorkout.exercise.order)
            }
            // A null event leaves the workout unchanged.
            null -> {}
        }
    }

    /**
     * format and cancellationReason are optional. Callers that leave them out pass null to the
     * multi-action handler.
     */
    fun dispatchMultiple(action: ActionsInWorkout, format: String? = null, cancellationReason: CancellationReasonExercise? = null) {
        viewModelScope.launch {
            seeWorkoutMultipleActionsLambda(cancellationReason, action, this@SeeWorkoutViewModel, format)
        }
    }

    private suspend fun processWorkout(activeMachineManagement: Boolean, activeSessionActive: Boolean) {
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

        _uiState.value = StateSeeWorkoutUI(
            basicDataWorkout = workoutDetails,
            workoutItems = workoutItems,
            isFavorite = workoutDetails.isFavorite
        )
    }

    fun updateAllExerciseStateInSuperSerie(superSerie: WorkoutSuperSerieItem, newState: StateExercise, cancellationReason: CancellationReasonExercise?) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                manager.updateSuperSerieState(superSerie, newState, workoutItems, cancellationReason)
            }
            processWorkout(false, false)
        }
    }

    fun updateExerciseStateInSuperserie(superSerie: WorkoutSuperSerieItem, exerciseToUpdate: WorkoutExerciseItem, newState: StateExercise, cancellationReason: CancellationReasonExercise?) {
        viewModelScope.launch {
            workoutItems = withContext(Dispatchers.IO) {
                manager.updateExerciseInSuperSerie(superSerie, exerciseToUpdate, newState, workoutItems, cancellationReason)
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
                loginMachineResultJob(this@SeeWorkoutViewModel, qrRequest)
            }

            if (machineIntegeration is Result.Success)
                // Each outcome replaces the whole integration state, so earlier dialog or sync
                // flags are cleared.
                _workoutIntegrationEvent.value = StateWorkoutIntegrationEvent(showReadQRSuccess=true, loading = false)
            else
                _workoutIntegrationEvent.value = StateWorkoutIntegrationEvent(responseError = true, loading = false)
        } else {
            _workoutIntegrationEvent.value = StateWorkoutIntegrationEvent(showReadQRError = true, loading = false)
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
                        }
                    }
                        .firstOrNull { filteredItem ->
                            when (filteredItem) {
                                is WorkoutExerciseItem -> filteredItem.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                                is WorkoutSuperSerieItem -> filteredItem.exercises.any { exercise ->
                                    exercise.idExercise == exerciseItem.idExercise
                                            && exercise.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION
                                }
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
                            }
                        }.firstOrNull()
                    ) else null

            // Each pass replaces workoutItems with the result of the previous pass, so the items
            // are synced one after another in list order and each later lookup sees the earlier
            // changes.
            workoutItems = withContext(Dispatchers.IO) {
                processIntegrationMachineCoroutine(exerciseToSyncWithRef, this@SeeWorkoutViewModel, exerciseItem)
            }
        }

        // This replaces the whole integration state, so dialogs, QR flags and the overwrite list
        // all return to their defaults and only the success flag stays set.
        _workoutIntegrationEvent.value = StateWorkoutIntegrationEvent(showSyncDataSuccess= true)
    }
}

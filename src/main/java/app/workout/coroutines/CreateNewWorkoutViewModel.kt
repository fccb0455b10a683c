/*
 * Holds the workout being put together (its name and list of items) and publishes it through two
 * state flows: one for screen content and navigation flags, one for one-shot integration and
 * dialog events. Edits replace workoutItems as a whole, then call processWorkout, which saves the
 * draft as JSON in preferences and emits a fresh screen state. Heavier steps are handed to helper
 * coroutine classes, some run on Dispatchers.IO, and their result becomes the new list. The draft
 * is restored or created when the view model is built.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsRepository
import app.machines.repository.MachinesRepository
import app.result.Result
import app.ui.support.DateFormatter
import app.workout.ui.EditSuperSerieResult
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import data.WorkoutRepository
import workout.PreferenceHolder
import workout.WorkoutListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import events.DeleteEvent
import events.WorkoutActionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * baseName is the prefix of every generated workout name; the repositories and helpers are
 * internal so the helper coroutines can reach them through the view model.
 */
class CreateNewWorkoutViewModel(
    private val baseName: String,
    val settingsRepository: SettingsRepository,
    internal val workoutRepository: WorkoutRepository,
    internal val workoutManager: WorkoutListHelper,
    internal val workoutSaveableManager: PreferenceHolder,
    internal val machinesRepository: MachinesRepository,
) : ViewModel() {

    /**
     * Working copy of the draft. The code here only ever replaces these values and never mutates
     * the list in place, so each emitted state keeps the list it was built from.
     */
    internal var workoutName: String = ""
    internal var workoutItems: List<WorkoutItem> = listOf()
    /**
     * Serialises deleteItem calls only; the other edits here do not take this lock.
     */
    private val deleteItemMutex = Mutex()

    /**
     * Written by the view model and the helper coroutines; the UI reads only the read-only views
     * below.
     */
    internal val uiState = MutableStateFlow(StateCreateNewWorkout())
    val uiStateFlow = uiState.asStateFlow()
    internal val integrationState = MutableStateFlow(StateWorkoutIntegrationEvent())
    val integrationStateFlow = integrationState.asStateFlow()

    init {
        // the draft kept on the device comes back, else a new workout is named
        viewModelScope.launch { CreateNewWorkoutInitDataCoroutine(this@CreateNewWorkoutViewModel)() }
    }

    /**
     * Re-emits the current name and items with every other field at its default (loading and both
     * navigation flags false, no selected super-serie), then clears all integration flags.
     */
    fun closeDialogs() {
        viewModelScope.launch {
            pushState()
            integrationState.value = StateWorkoutIntegrationEvent()
        }
    }

    /**
     * Unlike closeDialogs, the screen state is left untouched.
     */
    fun closeShowDialogDelete() {
        viewModelScope.launch {
            integrationState.value = StateWorkoutIntegrationEvent()
        }
    }

    fun deleteItem(order: Int) {
        viewModelScope.launch {
            // The list is replaced only after removal finishes off the main thread; processWorkout
            // then saves and emits it with both navigation flags off. Deletions run one after
            // another, so each one reads the list left by the previous one.
            deleteItemMutex.withLock {
                workoutItems =
                    withContext(Dispatchers.IO) {
                        // The current list goes in and the returned list replaces it, so the
                        // helper owns how removal renumbers the remaining items.
                        workoutManager.deleteExercise(order, workoutItems)
                    }
                processWorkout(goToReorderWorkoutView = false, goToReorderSuperSerieView = false)
            }
        }
    }

    fun buildWorkoutName(): String {
        val date = Date()
        // Formatting to whole seconds and parsing back drops the milliseconds, so a time of
        // 14:07:31.842 becomes 14:07:31 before it is formatted again. The quoted Z is a literal,
        // and setting the zone to UTC makes the parse read the value back as UTC.
        val formatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatUtc.timeZone = TimeZone.getTimeZone("UTC")
        val dateUtcString = formatUtc.format(date)
        // The date pattern comes from the regional settings and the zone from the centre's IANA
        // zone id, so the name shows the centre's local date rather than the device's.
        val dateFormat =
            DateFormatter.formatDate(
                formatUtc.parse(dateUtcString)!!,
                settingsRepository.getRegionalSettings().date,
                settingsRepository.getCenterSettings().timeZoneByIana,
            )
        val timeFormat =
            DateFormatter.formatDate(
                formatUtc.parse(dateUtcString)!!,
                "HH:mm",
                settingsRepository.getCenterSettings().timeZoneByIana,
            )
        // With baseName "Workout" and a centre time of 14:07, this gives "Workout - <formatted
        // date> 14:07".
        return String.format("$baseName - %s %s", dateFormat, timeFormat)
    }

    /**
     * Emits the draft without saving it, and resets every other screen flag to its default.
     */
    internal fun pushState() {
        uiState.value =
            StateCreateNewWorkout(
                name = workoutName,
                workoutItems = workoutItems,
            )
    }

    /**
     * Three of the five cases end in deleteItem by order. The bulk case is wrapped as a
     * DELETE_MULTIPLE action, with no format because no super-serie name is created.
     */
    fun onWorkoutAction(deleteAction: DeleteEvent) {
        when (deleteAction) {
            is DeleteEvent.DeleteExerciseAction -> deleteItem(
                deleteAction.exercise.order,
            )

            is DeleteEvent.DeleteSuperSerieAction -> viewModelScope.launch {
                deleteExerciseToSuperSerie(superSerieItem = deleteAction.superSerie, exerciseItem = deleteAction.exercise)
            }

            is DeleteEvent.DeleteItemsAction -> {
                val actions = ActionsInWorkout(
                    action = WorkoutActionType.DELETE_MULTIPLE,
                    items = deleteAction.items,
                )

                viewModelScope.launch {
                    CreateWorkoutMultipleActionsLambda(
                        action = actions,
                        viewModel = this@CreateNewWorkoutViewModel, format = null,
                    )()
                }
            }

            is DeleteEvent.DeleteExerciseItemAction -> {
                deleteItem(deleteAction.exercise.order)
            }

            is DeleteEvent.DeleteSuperSerie -> deleteItem(deleteAction.superSerie.order)
        }
    }

    /**
     * Both flags are passed through to the emitted state, so a caller asking for a reorder view
     * sees it once; any later emission built with false turns it off again.
     */
    suspend fun processWorkout(
        goToReorderWorkoutView: Boolean,
        goToReorderSuperSerieView: Boolean,
    ) {
        // The list is copied into an ArrayList, so the saved data holds its own copy.
        val data =
            WorkoutUiData(name = workoutName, details = ArrayList(workoutItems))
        // A new Gson is built on every call; the saved form is the result of toWorkoutData, not
        // the UI model itself.
        val workoutDataGson = Gson().toJson(data.toWorkoutData())
        // The key is overwritten on every save, so only the latest draft is kept. The write is
        // queued by apply() and not awaited.
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putString(workoutSaveableManager.workoutPreferences.createWorkoutKey, workoutDataGson)
            .apply()

        uiState.value =
            StateCreateNewWorkout(
                name = workoutName,
                workoutItems = workoutItems,
                goToReorderWorkoutView = goToReorderWorkoutView,
                goToReorderSuperSerieView = goToReorderSuperSerieView,
            )
    }

    /**
     * The draft gets a fresh timestamped name and an empty list, but nothing is emitted here; the
     * screen shows the old state until pushState or processWorkout runs.
     */
    fun clearWorkout() {
        workoutName = buildWorkoutName()
        workoutItems = listOf()

        // Storing null under the key removes the saved draft, so the next restore finds nothing.
        workoutSaveableManager.workoutPreferences.preferences.edit()
            .putString(workoutSaveableManager.workoutPreferences.createWorkoutKey, null)
            .apply()
    }

    /**
     * There are three outcomes. A null request, meaning the QR code could not be read, gives
     * showReadQRError. A Success result gives showReadQRSuccess. Any other result gives
     * responseError. Each outcome replaces the whole event, so flags from earlier dialogs are
     * cleared.
     */
    suspend fun sendMachineRequest(qrConfigurationRequest: QRMachineRequest?) {
        if (qrConfigurationRequest == null) {
            integrationState.value = StateWorkoutIntegrationEvent(showReadQRError = true)
        } else {
            val result =
                withContext(Dispatchers.IO) {
                    LoginMachineResultCoroutine(
                        viewModel = this@CreateNewWorkoutViewModel,
                        request = qrConfigurationRequest,
                    )()
                }
            if (result is Result.Success) {
                integrationState.value = StateWorkoutIntegrationEvent(showReadQRSuccess = true)
            } else {
                integrationState.value = StateWorkoutIntegrationEvent(responseError = true)
            }
        }
    }

    suspend fun updateExerciseIntegration(
        listToOverwrite: List<WorkoutExerciseItem>,
        isSyncEnabled: Boolean
    ) {
        // For each scanned exercise, only when sync is on, an item holding the same idExercise is
        // looked up: a top-level exercise, or a super-serie containing it. Items are processed one
        // at a time and workoutItems is replaced after each, so later exercises see earlier
        // overwrites.
        listToOverwrite.forEach { exerciseToUpdate ->
            // Prefer a matching item that is not integrated yet, otherwise take the first match
            val itemsToOverwrite = if (isSyncEnabled) {
                // Say item 0 is an integrated exercise with idExercise 7 and item 1 is a
                // super-serie whose exercise 7 is N0T_INTEGRATION. Then item 1 is picked. If both
                // were integrated, the fallback takes item 0, the first match in list order.
                workoutItems.filter { wItem ->
                    (wItem is WorkoutExerciseItem && wItem.idExercise == exerciseToUpdate.idExercise) ||
                            (wItem is WorkoutSuperSerieItem && (wItem.exercises.any { it.idExercise == exerciseToUpdate.idExercise }))
                }.firstOrNull { item ->
                    (item is WorkoutExerciseItem && item.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) ||
                            (item is WorkoutSuperSerieItem && item.exercises.any { it.idExercise == exerciseToUpdate.idExercise && it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION })
                } ?: workoutItems.filter { wItem ->
                    (wItem is WorkoutExerciseItem && wItem.idExercise == exerciseToUpdate.idExercise) ||
                            (wItem is WorkoutSuperSerieItem && (wItem.exercises.any { it.idExercise == exerciseToUpdate.idExercise }))
                }.firstOrNull()
            } else {
                // With sync off, null is passed for every scanned exercise, so no existing item is
                // matched.
                null
            }

            // The helper receives the view model and returns the whole new list, which replaces
            // workoutItems before the next exercise is looked up.
            workoutItems = withContext(Dispatchers.IO) {
                CreateWorkoutIntegrationCoroutine(
                    item = itemsToOverwrite,
                    viewModel = this@CreateNewWorkoutViewModel,
                    exercise = exerciseToUpdate,
                )()
            }
        }

        // Emitted even when listToOverwrite is empty. The event is built from defaults, so
        // isSyncEnabled and listToOverwrite are reset here.
        integrationState.value = StateWorkoutIntegrationEvent(
            showSyncDataSuccess = true,
        )
    }

    /** The selected entries deleted after the member confirms (some come from a machine). */
    fun deleteItemsWithIntegration(items: List<WorkoutItem>) = createWorkoutDeleteItemsContinuation(items)

    /** [actionInWorkout] applied to its entries; [superSerieId] names a new super-series ("... %d"). */
    fun actionsInWorkout(actionInWorkout: ActionsInWorkout, superSerieId: String?) {
        // Runs in its own launch, so several calls may overlap and each works on workoutItems as
        // it finds them.
        viewModelScope.launch {
            CreateWorkoutMultipleActionsLambda(action = actionInWorkout, viewModel = this@CreateNewWorkoutViewModel, format = superSerieId)()
        }
    }

    /** The workout saved among the member's; [onFinished] gets the new workout's id ("" when not saved). */
    fun finishWorkout(onFinished: (String) -> Unit) {
        // A null id reaches the caller as an empty string.
        viewModelScope.launch { finishWorkoutSuspend { id -> onFinished(id.orEmpty()) } }
    }

    /** The super-series at [order] edited (name, laps, rest) from its edit dialog. */
    fun editSuperSerie(result: EditSuperSerieResult, order: Int) {
        viewModelScope.launch {
            // map keeps every position. Only super-series whose order equals order are changed; if
            // none matches, the list is unchanged but is still saved and emitted.
            workoutItems = workoutItems.map {
                if (it is WorkoutSuperSerieItem && it.order == order)
                    it.copy(name = result.name, numberOfSeries = result.numLaps, restTime = result.resTime)
                else it
            }
            // Saves the edit and emits it with both navigation flags off.
            processWorkout(false, false)
        }
    }

    fun showGenericError() {
        viewModelScope.launch { ShowGenericErrorContinuation(this@CreateNewWorkoutViewModel)() }
    }

    /**
     * An immutable snapshot of the screen. The emissions built in this class set only the name,
     * the items and the navigation flags, so currentSessionActive, loading and superSerieSelected
     * are back at their defaults after each one.
     */
    data class StateCreateNewWorkout(
        val name: String = "",
        val workoutItems: List<WorkoutItem> = emptyList(),
        val currentSessionActive: Boolean = false,
        val loading: Boolean = false,
        val goToReorderWorkoutView: Boolean = false,
        val goToReorderSuperSerieView: Boolean = false,
        val superSerieSelected: WorkoutSuperSerieItem? = null,
    )

    /**
     * Every emission here starts from defaults, so only the flags named at the call site are true
     * and any earlier event is replaced, not merged.
     */
    data class StateWorkoutIntegrationEvent(
        val loading: Boolean = false,
        val deleteWorkoutIntegrationActions: DeleteEvent? = null,
        val showReadQRSuccess: Boolean = false,
        val showReadQRError: Boolean = false,
        val showDialogOverwrite: Boolean = false,
        val listToOverwrite: List<WorkoutExerciseItem> = emptyList(),
        val showDialogDeleteExerciseIntegration: Boolean = false,
        val showDialogDeleteSuperserieIntegration: Boolean = false,
        val responseError: Boolean = false,
        val errorMessage: String? = null,
        val showPushNotificationDialog: Boolean = false,
        val isSyncEnabled: Boolean = false,
        val showSyncDataSuccess: Boolean = false,
        val showSyncDialog: Boolean = false,
    )
}

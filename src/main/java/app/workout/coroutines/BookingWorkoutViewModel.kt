/*
 * Holds one booked workout, identified by accessToWorkout, and exposes it to the screen through
 * two state flows. The workout is first looked up in the locally saved bookings JSON; if absent it
 * is fetched from workoutRepository, saved, and published. Each edit (cancel, delete, integration)
 * computes a new workoutItems list on Dispatchers.IO via workoutManager or a helper continuation,
 * then saveBookingWorkoutUi persists the list and publishes a fresh BookingWorkoutState.
 * integrationState separately carries dialog and result flags for QR login, machine integration
 * and sync. Only deleteItem is serialized by a mutex; the other edits each launch their own
 * coroutine.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.MediaUtils
import com.google.gson.Gson
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.ArrayBookingWorkoutDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.BookingWorkoutUi
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import events.DeleteEvent
import events.ExerciseEvent
import events.WorkoutActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.machines.repository.MachinesRepository
import workout.BookingWorkoutSaveableManager
import workout.WorkoutListHelper
import app.result.Result
import app.repository.SettingsRepository
import data.WorkoutRepository

/**
 * accessToWorkout is the booking key: init matches saved entries on its idWorkout and idShedudle,
 * and GetWorkout needs non-null idLogin and idWorkout.
 */
class BookingWorkoutViewModel(
	internal val accessToWorkout: AccessToWorkout,
	val settingsRepository: SettingsRepository,
	internal val workoutRepository: WorkoutRepository,
	internal val workoutManager: WorkoutListHelper,
	internal val bookingWorkoutSaveableManager: BookingWorkoutSaveableManager,
	internal val machinesRepository: MachinesRepository
) : ViewModel() {

	/**
	 * Header data of the workout; replaced in init from the saved copy, or in resultWorkoutData
	 * only when the response carries basicData.
	 */
	var basicDataWorkout: BasicDataWorkout = BasicDataWorkout()
	/**
	 * Working list of the workout; every handler swaps it for the new list returned by
	 * workoutManager, and publishState puts this same reference into the state.
	 */
	var workoutItems: List<WorkoutItem> = emptyList()
	/**
	 * Used only by deleteItem, so order-based deletions never overlap.
	 */
	private val deleteItemMutex = Mutex()

	/**
	 * Most updates build a new BookingWorkoutState from defaults, so flags such as responseError,
	 * isWorkoutValidate and currentSessionActive fall back to false on each publish; only
	 * clearMessage copies the previous value.
	 */
	internal val bookingWorkoutState = MutableStateFlow(BookingWorkoutState())
	val bookingWorkoutStateFlow = bookingWorkoutState.asStateFlow()

	/**
	 * Each assignment builds a fresh WorkoutIntegrationState, so raising one flag clears all the
	 * others.
	 */
	internal val integrationState = MutableStateFlow(WorkoutIntegrationState())
	val integrationStateFlow = integrationState.asStateFlow()

	init {
		//Get workout from GSON
		viewModelScope.launch {
			bookingWorkoutState.value = BookingWorkoutState(loading = true)
			val workout = withContext(Dispatchers.IO) {
				// Returns the JSON of every saved booking, or null when nothing is stored.
				val gsonWorkout = bookingWorkoutSaveableManager.retrieveBooking()
				if (gsonWorkout != null) {
					val allWorkouts = Gson().fromJson(gsonWorkout, ArrayBookingWorkoutDto::class.java)
					// Both ids must match: the same idWorkout saved under two schedules yields two
					// entries, and only the one whose idShedudle equals this booking's is used; no
					// match gives null.
					val bookingWorkout = allWorkouts.find { workoutDto ->
						workoutDto.accessToWorkout.idWorkout == accessToWorkout.idWorkout &&
								workoutDto.accessToWorkout.idShedudle == accessToWorkout.idShedudle
					}
					return@withContext bookingWorkout?.let {
						BookingWorkoutUi(it.accessToWorkout, it.workout.toWorkoutUiData())
					}
				} else {
					null
				}
			}
			//Workout found
			if (workout != null) {
				// On this path workoutId falls back to an empty string when idWorkout is null, and
				// isFavorite is always false.
				basicDataWorkout = BasicDataWorkout(
					name = workout.workout.name,
					workoutId = accessToWorkout.idWorkout ?: "",
					description = workout.workout.description,
					urlImage = workout.workout.urlImage,
					isFavorite = false
				)
				workoutItems = workout.workout.details
				publishState()
				//Workout not found
			} else {
				// No saved copy, so the workout is requested from the repository in a separate
				// coroutine.
				viewModelScope.launch {
					GetWorkout()
				}
			}
		}
	}

	/**
	 * For every incoming exercise, optionally picks the matching item of the list, then lets
	 * bookingIntegrationMachineContinuation return the replacement list. The loop is sequential,
	 * so each step sees the list left by the previous one. Afterwards only showSyncDataSuccess is
	 * raised; this method neither saves the booking nor publishes bookingWorkoutState.
	 */
	suspend fun updateExerciseIntegrationItems(
		items: List<WorkoutExerciseItem>,
		isSelectCurrentExercise: Boolean
	) {
		items.forEach { exercise ->
			val currentExercise = if (isSelectCurrentExercise) {
				// A super-serie matches when any of its exercises carries the id. Example: item A
				// already integrated and item B with N0T_INTEGRATION both match, so B is chosen;
				// if only A matched, A would be.
				val items = workoutItems.filter {
					(it is WorkoutExerciseItem && it.idExercise == exercise.idExercise) ||
							(it is WorkoutSuperSerieItem && it.exercises.any { item -> item.idExercise == exercise.idExercise })
				}
				// Prefer a matching item that is not integrated yet, otherwise take the first match
				items.find {
					(it is WorkoutExerciseItem && it.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) ||
							(it is WorkoutSuperSerieItem && it.exercises.any { item -> item.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION })
				} ?: items.firstOrNull()
			} else {
				// Without selection the continuation receives no target item.
				null
			}
			workoutItems = withContext(Dispatchers.IO) {
				bookingIntegrationMachineContinuation(currentExercise, exercise)
			}
		}
		integrationState.value = WorkoutIntegrationState(showSyncDataSuccess = true)
	}

	/**
	 * Sets loading first; if idLogin or idWorkout is null it returns at once and the state stays
	 * at loading = true.
	 */
	suspend fun GetWorkout() {
		bookingWorkoutState.value = BookingWorkoutState(loading = true)

		if (accessToWorkout.idLogin == null || accessToWorkout.idWorkout == null) return
		// Both expressions yield the value unchanged: 5 gives 5, and -1 becomes null and then -1
		// again.
		val idCompany = accessToWorkout.idCompany.takeIf { it != -1 } ?: -1
		val idCenter = accessToWorkout.idCenter.takeIf { it != -1 } ?: -1

		val request = WorkoutRequest(
			idLogin = accessToWorkout.idLogin,
			idActivity = accessToWorkout.idWorkout,
			idCompany = idCompany,
			idCenter = idCenter
		)

		// Only the first Result emitted by the flow is used.
		val apiResult = workoutRepository.doWorkout(
			request = request,
			clienId = accessToWorkout.idLogin,
			companyId = idCompany,
			centerId = idCenter
		).first()

		when (apiResult) {
			is Result.Success -> {
				val workoutResponse = apiResult.data
				// A null body or one with no details is treated the same as a failure.
				if (workoutResponse != null && workoutResponse.workoutDataDto.details.isNotEmpty()) {
					resultWorkoutData(workoutResponse, hasSync = false)
				} else {
					bookingWorkoutState.value = BookingWorkoutState(
						loading = false,
						responseError = true
					)
				}
			}

			is Result.Failure -> {
				bookingWorkoutState.value = BookingWorkoutState(
					loading = false,
					responseError = true,
				)
			}
		}
	}

	/**
	 * Replaces header and items from the response, saves it keyed by the response's own booking
	 * ids and publishes. The header is read from workoutResponse.basicDataWorkout, though the
	 * check is on workoutDataDto.basicData.
	 */
	suspend fun resultWorkoutData(workoutResponse: WorkoutReponseOffline, hasSync: Boolean) {
		val dataWorkout = workoutResponse.workoutDataDto
		if (dataWorkout.basicData != null) {
			basicDataWorkout = BasicDataWorkout(
				name = workoutResponse.basicDataWorkout.name,
				workoutId = workoutResponse.basicDataWorkout.workoutId,
				description = workoutResponse.basicDataWorkout.description,
				urlImage = workoutResponse.basicDataWorkout.urlImage,
				isFavorite = workoutResponse.basicDataWorkout.isFavorite
			)
		}
		workoutItems = MediaUtils.exercisesToWorkoutItems(
			details = workoutResponse.workoutDataDto.details,
			isOnline = true,
			inWorkoutSave = false
		)

		// The saved key comes from workoutOfflineData, not from accessToWorkout, so init later
		// finds it only if those ids agree with this booking.
		val bookingData = AccessToWorkout(
			idLogin = workoutResponse.workoutOfflineData.idLogin,
			idWorkout = workoutResponse.workoutOfflineData.idWorkout,
			idShedudle = workoutResponse.workoutOfflineData.idShedudle,
			idCenter = workoutResponse.workoutOfflineData.idCenter,
			idCompany = workoutResponse.workoutOfflineData.idCompany
		)

		bookingWorkoutSaveableManager.saveBookingWorkout(bookingData, workoutResponse.workoutDataDto)
		publishState()
	}

	/**
	 * Builds a fresh state, so loading and responseError both end up false.
	 */
	fun publishState() {
		bookingWorkoutState.value = BookingWorkoutState(
			loading = false,
			responseMessage = null,
			basicDataWorkout = basicDataWorkout,
			workoutItems = workoutItems
		)
	}

	// The message shown to the member is dropped once the member types again (NonEmptyTextHandler).
	fun clearMessage() {
		// copy keeps items and flags and drops only the message.
		bookingWorkoutState.value = bookingWorkoutState.value.copy(responseMessage = null)
	}

	// Stores the current workout of this booking and publishes it
	suspend fun saveBookingWorkoutUi() {
		// ArrayList makes a new list object for the saved details; the items inside are the same
		// instances as in workoutItems.
		val workout = WorkoutUiData(
			name = basicDataWorkout.name,
			description = basicDataWorkout.description,
			urlImage = basicDataWorkout.urlImage,
			details = ArrayList(workoutItems)
		)
		val bookingWorkout = BookingWorkoutUi(
			accessToWorkout = accessToWorkout,
			workout = workout
		)

		// This overload takes the whole BookingWorkoutUi, unlike the two-argument call in
		// resultWorkoutData.
		bookingWorkoutSaveableManager.saveBookingWorkout(bookingWorkout)

		bookingWorkoutState.value = BookingWorkoutState(
			loading = false,
			responseMessage = null,
			basicDataWorkout = basicDataWorkout,
			workoutItems = workoutItems
		)
	}

	/**
	 * Removes the saved entry keyed by this booking's accessToWorkout.
	 */
	fun removeBookingWorkout() = bookingWorkoutSaveableManager.removeBookingWorkout(accessToWorkout)

	//Handle events on booking workout
	fun handleIntegrationEvent(
		event: ExerciseEvent,
		reasonCancellation: CancellationReasonExercise
	) {
		when (event) {
			is ExerciseEvent.CancelExerciseAction -> {
				// Cancels the single item at event.order with the given reason, then saves and
				// republishes.
				viewModelScope.launch {
					workoutItems = withContext(Dispatchers.IO) {
						workoutManager.updateExerciseStateItem(
							StateExercise.CANCELED,
							event.order,
							workoutItems,
							reasonCancellation
						)
					}
					saveBookingWorkoutUi()
				}
			}

			is ExerciseEvent.CancelMultipleAction -> {
				// The reason goes in as the exercise argument; cancellationReason stays null.
				runWorkoutAction(
					ActionsInWorkout(
						action = WorkoutActionType.CANCEL_MULTIPLE,
						items = event.items
					), exercise = reasonCancellation
				)
			}

			// entries chosen on the screen, cancelled as a multiple cancel is
			is ExerciseEvent.ItemsEvent -> runWorkoutAction(
				ActionsInWorkout(action = WorkoutActionType.CANCEL_MULTIPLE, items = event.items), exercise = reasonCancellation
			)

			is ExerciseEvent.CancelSuperSerieAction -> {
				updateAllExerciseStateInSuperSerie(
					event.superSerie,
					StateExercise.CANCELED,
					reasonCancellation
				)
			}

			is ExerciseEvent.CancelSuperSerieExerciseAction -> {
				updateExerciseStateInSuperserie(
					event.superSerie,
					event.exercise,
					StateExercise.CANCELED,
					reasonCancellation
				)
			}
		}
	}

	/**
	 * Three of the event kinds delete by the item's order through the mutex-guarded deleteItem;
	 * removing one exercise from a super-serie uses its own coroutine without the mutex.
	 */
	fun onDeleteAction(event: DeleteEvent) {
		when (event) {
			is DeleteEvent.DeleteExerciseItemAction -> {
				deleteItem(event.exercise.order)
			}

			is DeleteEvent.DeleteItemsAction -> {
				// Multiple deletions carry no cancellation reason.
				runWorkoutAction(
					ActionsInWorkout(
						action = WorkoutActionType.DELETE_MULTIPLE,
						items = event.items
					)
				)
			}

			is DeleteEvent.DeleteExerciseAction -> {
				deleteItem(event.exercise.order)
			}

			is DeleteEvent.DeleteSuperSerieAction -> {
				viewModelScope.launch {
					workoutItems = withContext(Dispatchers.IO) {
						workoutManager.deleteExerciseFromSuperSerie(event.superSerie, event.exercise, workoutItems)
					}
					saveBookingWorkoutUi()
				}
			}

			is DeleteEvent.DeleteSuperSerie -> deleteItem(event.superSerie.order)
		}
	}

	/**
	 * Each call starts its own coroutine; the deletions run one after another, so each one reads
	 * the list left by the previous one.
	 */
	fun deleteItem(order: Int) {
		// The lock is held through both the list update and the save, so a second call waits until
		// the first has saved its result.
		viewModelScope.launch {
			deleteItemMutex.withLock {
				workoutItems = withContext(Dispatchers.IO) {
					workoutManager.deleteExercise(order, workoutItems)

				}
				saveBookingWorkoutUi()
			}
		}
	}

	fun closeShowDialogDelete() {
		viewModelScope.launch {
			// Resets every integration flag and dialog field at once.
			integrationState.value = WorkoutIntegrationState()
		}
	}

	// Applies an action on several items (cancel or delete) in the background
	private fun runWorkoutAction(
		action: ActionsInWorkout,
		cancellationReason: String? = null,
		exercise: CancellationReasonExercise? = null
	) {
		viewModelScope.launch {
			// The continuation receives this view model and is invoked immediately inside the
			// launched coroutine.
			BookingMultipleActionsContinuation(exercise, action, this@BookingWorkoutViewModel, cancellationReason)()
		}
	}

	/**
	 * Sets newState on every exercise of the super-serie through workoutManager, then saves.
	 */
	fun updateAllExerciseStateInSuperSerie(
		superSerie: WorkoutSuperSerieItem,
		newState: StateExercise,
		reason: CancellationReasonExercise?
	) {
		viewModelScope.launch {
			workoutItems = withContext(Dispatchers.IO) {
				workoutManager.updateSuperSerieState(superSerie, newState, workoutItems, reason)
			}
			saveBookingWorkoutUi()

		}
	}

	/**
	 * Changes the state of just exerciseToUpdate within superSerie, then saves.
	 */
	fun updateExerciseStateInSuperserie(
		superSerie: WorkoutSuperSerieItem,
		exerciseToUpdate: WorkoutExerciseItem,
		newState: StateExercise,
		reason: CancellationReasonExercise?,
	) {
		viewModelScope.launch {
			workoutItems = withContext(Dispatchers.IO) {
				workoutManager.updateExerciseInSuperSerie(
					superSerie,
					exerciseToUpdate,
					newState,
					workoutItems,
					reason
				)
			}
			saveBookingWorkoutUi()
		}
	}

	/** An exercise of [superSerie] that came from a machine: its deletion waits for the member's confirmation (integration dialog). */
	fun deleteExerciseToSuperSerie(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem) {
		// The coroutine object is given this view model, the super-serie and the exercise, and is
		// invoked at once.
		viewModelScope.launch { BookingDeleteExerciseCoroutine(this@BookingWorkoutViewModel, superSerie, exercise)() }
	}

	/** An exercise of [superSerie] taken out of it. */
	fun deleteExerciseOfSuperSerie(superSerie: WorkoutSuperSerieItem, exercise: WorkoutExerciseItem) =
		onDeleteAction(DeleteEvent.DeleteSuperSerieAction(exercise, superSerie))

	/** [runAction] gets [exerciseSelected] and the other exercises of [superSerie] whose loads it can clone. */
	fun cloneLoadBlock(
		exerciseSelected: WorkoutExerciseItem,
		superSerie: WorkoutSuperSerieItem,
		runAction: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit
	) = CloneLoadSuperSerieAction(runAction, exerciseSelected, superSerie)()

	/**
	 * Republishes the current fields without reading or saving anything.
	 */
	fun refreshUI() {
		viewModelScope.launch {
			publishState()
		}
	}

	/**
	 * A null request raises showReadQRError; otherwise the machine login runs on IO, Success
	 * raises showReadQRSuccess and any other Result raises responseError.
	 */
	suspend fun readQrMachine(qrMachine: QRMachineRequest?) {
		if (qrMachine != null) {
			val logged = withContext(Dispatchers.IO) {
				machinesRepository.loginMachine(qrMachine)
			} is Result.Success
			integrationState.value = if (logged) {
				WorkoutIntegrationState(showReadQRSuccess = true)
			} else {
				WorkoutIntegrationState(responseError = true)
			}
		} else {
			integrationState.value = WorkoutIntegrationState(showReadQRError = true)
		}
	}

	/**
	 * Snapshot observed by the screen; loading is true only while the saved or remote workout is
	 * being fetched.
	 */
	data class BookingWorkoutState(
		val loading: Boolean = false,
		val responseError: Boolean = false,
		val responseMessage: String? = null,
		val basicDataWorkout: BasicDataWorkout = BasicDataWorkout(),
		val workoutItems: List<WorkoutItem> = emptyList(),
		val isWorkoutValidate: Boolean = false,
		val currentSessionActive: Boolean = false,
	)

	/**
	 * One-shot flags for dialogs and results; deleteWorkoutIntegrationActions and newExercise hold
	 * the data a confirmation dialog needs.
	 */
	data class WorkoutIntegrationState(
		//Dialogs alert
		val deleteWorkoutIntegrationActions: DeleteEvent? = null,
		val newExercise: WorkoutExerciseItem? = null,
		//Events
		val showReadQRSuccess: Boolean = false,
		val showReadQRError: Boolean = false,
		val showDialogDeleteExerciseIntegration: Boolean = false,
		val showDialogDeleteSuperserieIntegration: Boolean = false,
		val responseError: Boolean = false,
		val errorMessage: String? = null,
		val showPushNotificationDialog: Boolean = false,
		val isSyncEnabled: Boolean = false,
		val showSyncDataSuccess: Boolean = false,
		val showSyncDialog: Boolean = false,
		val showDialogOverwrite: Boolean = false,
		val listToOverwrite: List<WorkoutExerciseItem> = emptyList(),
	)
}

/*
 * Tests how a workout is done through SeeWorkoutViewModel, taken from Koin with a workout id and
 * run against BackendStandIn. setUp signs in a member, stores workout w1 and registers machine
 * leg-press-1 with code 7731. Each test waits with StateFlow.await until the loaded items appear,
 * then drives the view model through its methods or through coroutine classes built around it. It
 * checks the ui or integration state, what the backend recorded (the workout, machine logins,
 * validations) and WorkoutEditStore, which keeps a session in progress so that a later view model
 * resumes it. tearDown stops the backend and then Koin.
 */
package app.workout.coroutines

import android.content.Context
import app.center.AccountSelectorViewModel
import app.repository.LoginRepository
import app.result.Result
import app.settings.viewmodel.SettingsViewModel
import androidx.test.core.app.ApplicationProvider
import com.zalnerix.common.entities.api.integration.WorkoutMobileOrigin
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutBlockDto
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.WorkoutSerieDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutBlockItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import events.ExerciseEvent
import events.WorkoutActionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember
import workout.WorkoutEditStore
import app.workout.ui2.SwitchChangedHandler

/**
 * Doing a workout through SeeWorkoutViewModel as App's Koin gives it to the workout screen, against
 * the backend stand-in: the workout's exercises and super-series, exercises done and cancelled, a
 * super-series made of two exercises, the session kept on the device and sent on leaving, and the
 * member's login on a gym machine from its QR code.
 */
@RunWith(RobolectricTestRunner::class)
class SeeWorkoutViewModelTest {

    private val backend = BackendStandIn()
    private var idMember = 0
    /**
     * A getter, so the application context is read at each use; tests build WorkoutEditStore on it
     * to see what the session kept on the device.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        idMember = signInMember(backend.start())
        // Blocks 0 and 1 hold one unnamed exercise each and load as exercise items; block 2 is
        // named "Core", holds two exercises and loads as a super-series at index 2. The first
        // value of each WorkoutSerieDto is the intensity, as the checks on intensityValue further
        // down show.
        backend.workouts.addWorkout(idMember, "w1", WorkoutDataDto("Legs day", "Lower body", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"), WorkoutSerieDto("70", "8"))))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
            WorkoutBlockDto(2, "Core", listOf(WorkoutBlockDetail("12", "Plank"), WorkoutBlockDetail("13", "Crunch"))),
        )))
        // The QR test sends this machine id and code.
        backend.workouts.addMachine("leg-press-1", "7731")
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Runs the queued main-looper tasks before each check, then sleeps 20 ms, for up to 300 tries.
     * If the condition never holds, it throws an AssertionError carrying the last value, so a
     * timeout fails with the state it stopped on.
     */
    private fun <T> StateFlow<T>.await(check: (T) -> Boolean): T {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (check(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $value")
    }

    /**
     * Tests call this a second time to get a view model that has to rebuild its state from the
     * kept session or from the backend.
     */
    private fun opened(): SeeWorkoutViewModel =
        GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf("w1") }

    @Test
    fun exercisesAreDoneAndTheSessionReachesTheBackendOnLeaving() {
        val viewModel = opened()
        val items = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems
        assertEquals(listOf("Squat", "Lunge"), items.filterIsInstance<WorkoutExerciseItem>().map { it.title })
        // A series is numbered from 1 in the order it was listed.
        assertEquals(listOf(1, 2), (items[0] as WorkoutExerciseItem).series.map { it.numberSerie })
        val core = items[2] as WorkoutSuperSerieItem
        assertEquals(listOf("Plank", "Crunch"), core.exercises.map { it.title })

        // DO marks the given item completed.
        viewModel.dispatchMultiple(ActionsInWorkout(WorkoutActionType.DO, listOf(items[0])))
        viewModel.uiStateFlow.await { (it.workoutItems[0] as WorkoutExerciseItem).state == StateExercise.COMPLETED }
        // Only the super-series' second exercise (Crunch) is cancelled, with its reason; Plank
        // stays pending.
        viewModel.handleCancelEvent(ExerciseEvent.CancelSuperSerieExerciseAction(core, core.exercises[1]), CancellationReasonExercise.TOO_DIFFICULT)
        val crunch = (viewModel.uiStateFlow.await { (it.workoutItems[2] as WorkoutSuperSerieItem).exercises[1].state == StateExercise.CANCELED }
            .workoutItems[2] as WorkoutSuperSerieItem).exercises[1]
        assertEquals(CancellationReasonExercise.TOO_DIFFICULT, crunch.cancellationReason)
        assertEquals(StateExercise.PENDING, (viewModel.uiStateFlow.value.workoutItems[2] as WorkoutSuperSerieItem).exercises[0].state)

        // the session in progress is kept on the device: opening the workout again goes on with it
        assertNotNull(WorkoutEditStore(context).getWorkoutSaved())
        val again = opened()
        // The resumed session is loaded into the items only after refreshUiState, so the items are
        // read after it.
        again.uiStateFlow.await { it.currentSessionActive }
        again.refreshUiState()
        assertEquals(StateExercise.COMPLETED, (again.uiStateFlow.value.workoutItems[0] as WorkoutExerciseItem).state)

        var left = false
        // The callback runs once the session has been sent, and left records that it ran.
        runBlocking { again.updateWorkoutOnBackPressed { left = true } }
        assertTrue(left)
        // The backend keeps the states and the cancellation reason as their enum names.
        val sent = backend.workouts.workout(idMember, "w1")!!
        assertEquals("COMPLETED", sent.blocks[0].details[0].state)
        assertEquals(listOf("PENDING", "CANCELED"), sent.blocks[2].details.map { it.state })
        assertEquals("TOO_DIFFICULT", sent.blocks[2].details[1].cancellationReason)
        // After leaving, the store no longer holds a session.
        assertNull(WorkoutEditStore(context).getWorkoutSaved())
    }

    @Test
    fun twoExercisesBecomeASuperSerieAndAnEntryIsDeleted() {
        val viewModel = opened()
        val items = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems
        // Merges the first two items, Squat and Lunge. The format's %d receives the super-series
        // count, which is 2 because Core already exists.
        viewModel.dispatchMultiple(ActionsInWorkout(WorkoutActionType.CREATE_SUPER_SERIES, items.take(2)), format = "Super-series %d")
        val after = viewModel.uiStateFlow.await { it.workoutItems.size == 2 }.workoutItems
        // one super-series was there already, so the new one is the second
        val made = after[0] as WorkoutSuperSerieItem
        assertEquals("Super-series 2", made.name)
        assertEquals(listOf("Squat", "Lunge"), made.exercises.map { it.title })
        // Merging three items into two renumbers the orders from 0.
        assertEquals(listOf(0, 1), after.map { it.order })

        // After the merge, index 1 holds Core, so only the new super-series remains.
        viewModel.deleteItem(1)
        assertEquals(listOf("Super-series 2"), viewModel.uiStateFlow.await { it.workoutItems.size == 1 }.workoutItems.map { (it as WorkoutSuperSerieItem).name })
    }

    @Test
    fun aWholeSuperSerieIsDeletedFromItsDialog() {
        val viewModel = opened()
        val core = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems[2] as WorkoutSuperSerieItem
        // Opening the dialog puts the delete actions into the integration state; passing them back
        // to handleDeleteEvent does what the dialog's confirm does, so the dialog has to be opened
        // first.
        viewModel.showDeleteSuperSerieDialog(core)
        viewModel.handleDeleteEvent(viewModel.integrationStateFlow.value.deleteWorkoutIntegrationActions)
        val left = viewModel.uiStateFlow.await { it.workoutItems.size == 2 }.workoutItems
        assertEquals(listOf("Squat", "Lunge"), left.map { (it as WorkoutExerciseItem).title })
    }

    @Test
    fun aMachinesQrCodeLogsTheMemberInAndAWrongOneIsRefused() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }

        // The JSON carries the machine id and code registered in setUp.
        runBlocking { OnReadQrCoroutine(viewModel, """{"idMachine":"leg-press-1","code":"7731"}""")() }
        assertTrue(viewModel.integrationStateFlow.await { !it.loading }.showReadQRSuccess)
        // Exactly one login was recorded: for this member, with the ASSIGNED origin.
        val (member, request) = backend.workouts.machineLogins.single()
        assertEquals(idMember, member)
        assertEquals(WorkoutMobileOrigin.ASSIGNED.id, request.workoutMobileOrigin)

        runBlocking { OnReadQrCoroutine(viewModel, """{"idMachine":"leg-press-1","code":"0000"}""")() }
        val refused = viewModel.integrationStateFlow.await { !it.loading }
        assertTrue(refused.responseError)
        assertFalse(refused.showReadQRSuccess)

        // a code that is not a machine's: nothing sent
        runBlocking { OnReadQrCoroutine(viewModel, "not a machine")() }
        // The text is not JSON, so the state shows the read error rather than a refusal.
        assertTrue(viewModel.integrationStateFlow.await { !it.loading }.showReadQRError)
        // There is still only one login after both attempts, so neither the wrong code nor the
        // unreadable text added one.
        assertEquals(1, backend.workouts.machineLogins.size)
    }

    @Test
    fun theWorkoutIsMarkedFavouriteAndAnUnknownOneIsNeitherMarkedNorFinished() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }
        // the favourite switch's handler (SwitchChangedHandler -> setFavoriteWorkout)
        SwitchChangedHandler(viewModel)(true)
        viewModel.uiStateFlow.await { it.isFavorite }
        assertTrue(backend.workouts.workout(idMember, "w1")!!.isFavorite)

        // a workout the service does not hold: the favourite is refused, the finish shows the error
        // (the screen stays) and nothing is validated
        val unknown = GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf("w9") }
        runBlocking { SetFavoriteWorkout(unknown, true)() }
        assertTrue(unknown.uiStateFlow.value.favoriteIsError)
        unknown.finishWorkout(null)
        // Waits for the error, then checks the screen did not close.
        assertFalse(unknown.uiStateFlow.await { it.responseError }.closeScreen)
        assertTrue(backend.workouts.validations.isEmpty())
    }

    @Test
    fun aMachinesWorkoutKeepsItsSyncIconsOnceADeleteDialogIsClosed() {
        // The machine exercise has the same id, 10, as the workout's Squat.
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.ASSIGNED.id, WorkoutBlockDetail("10", "Squat", idWorkoutPlatform = 1))
        val viewModel = opened()
        val squat = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems[0] as WorkoutExerciseItem
        // Loading with the ASSIGNED origin turns on the sync icons, which the test waits for next.
        viewModel.loadWorkout(WorkoutMobileOrigin.ASSIGNED)
        viewModel.integrationStateFlow.await { it.isSyncEnabled }

        viewModel.showDeleteExerciseDialog(squat)
        // Opening the delete dialog leaves sync on.
        assertTrue(viewModel.integrationStateFlow.value.isSyncEnabled)
        viewModel.closeShowDialogDelete()
        // It is also still on once the dialog has closed.
        assertTrue(viewModel.integrationStateFlow.await { !it.showDialogDeleteExerciseIntegration }.isSyncEnabled)
    }

    @Test
    fun aMachinesExerciseAlreadyInTheWorkoutAsksBeforeItIsWrittenOver() {
        backend.workouts.addMachineExercise(WorkoutMobileOrigin.ASSIGNED.id,
            WorkoutBlockDetail("10", "Squat", idWorkoutPlatform = 1, series = listOf(WorkoutSerieDto("80", "6"))))
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }

        // The machine's Squat matches id 10 in the workout, so the search opens the overwrite
        // dialog instead of writing.
        runBlocking { SearchWorkoutIntegration(viewModel, WorkoutMobileOrigin.ASSIGNED).run() }
        val asked = viewModel.integrationStateFlow.value
        assertTrue(asked.showDialogOverwrite)
        assertEquals(listOf(10), asked.listToOverwrite.map { it.idExercise })

        // Passing true accepts the overwrite: Squat's two series are replaced by the machine's
        // single 80 series, and the exercise becomes completed.
        runBlocking { SeeWorkoutOverwriteCoroutine(viewModel, asked.listToOverwrite, true)() }
        assertTrue(viewModel.integrationStateFlow.value.showSyncDataSuccess)
        viewModel.refreshUiState()
        val squat = viewModel.uiStateFlow.value.workoutItems[0] as WorkoutExerciseItem
        assertEquals(listOf("80"), squat.series.map { it.intensityValue })
        assertEquals(StateExercise.COMPLETED, squat.state)
    }

    @Test
    fun aSuperSerieIsUndoneAndABlockAdded() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }
        // Undoes the super-series at index 2 into plain exercises, and all four orders are
        // renumbered 0 to 3.
        runBlocking { SeeUndoSuperSerieContinuation(viewModel, 2).execute() }
        val items = viewModel.uiStateFlow.value.workoutItems
        assertEquals(listOf("Squat", "Lunge", "Plank", "Crunch"), items.map { (it as WorkoutExerciseItem).title })
        assertEquals(listOf(0, 1, 2, 3), items.map { it.order })

        runBlocking { viewModel.createNewBlock("Cool down") }
        // The new block sits at order 4, after the four exercises, and is renamed there.
        runBlocking { viewModel.updateNameItemContinuation("Stretching", 4) }
        val block = viewModel.uiStateFlow.value.workoutItems.last() as WorkoutBlockItem
        assertEquals("Stretching" to 4, block.name to block.order)
    }

    /** Marks the first exercise done (the session in progress), runs [leave], and expects the workout to open fresh. */
    private fun sessionInProgressIsDroppedBy(leave: () -> Unit) {
        val viewModel = opened()
        val items = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems
        viewModel.dispatchMultiple(ActionsInWorkout(WorkoutActionType.DO, listOf(items[0])))
        viewModel.uiStateFlow.await { (it.workoutItems[0] as WorkoutExerciseItem).state == StateExercise.COMPLETED }

        leave()

        // Stops at whichever comes first, items or an active session. A session that was wrongly
        // resumed therefore fails on the next check instead of timing out.
        val fresh = opened().uiStateFlow.await { it.workoutItems.isNotEmpty() || it.currentSessionActive }
        assertFalse(fresh.currentSessionActive)
        assertEquals(StateExercise.PENDING, (fresh.workoutItems[0] as WorkoutExerciseItem).state)
    }

    @Test
    fun anAccountSwitchDropsTheSessionInProgress() = sessionInProgressIsDroppedBy {
        // the my-centre tab's account switch (AccountSelectorKt): the chosen account's settings come, its workouts in progress go
        val switched = MutableStateFlow<Boolean?>(null)
        // The callback receives the switch's outcome, and switched holds it so that await can poll
        // it.
        GlobalContext.get().get<AccountSelectorViewModel>().saveCenterSelected { switched.value = it }
        assertEquals(true, switched.await { it != null })
    }

    @Test
    fun signingOffDropsTheSessionInProgress() = sessionInProgressIsDroppedBy {
        // the settings' sign-off, then a member signs in again on the device
        val settings = GlobalContext.get().get<SettingsViewModel>()
        settings.signOff()
        // The sign-off result comes as LiveData; observeForever copies it into a MutableStateFlow
        // so await can poll it.
        assertEquals(true, MutableStateFlow<Boolean?>(null).also { out -> settings.signOffResult.observeForever { out.value = it } }.await { it != null })
        val login = GlobalContext.get().get<LoginRepository>()
        // Signs the same member in again and saves its single account, because opening the workout
        // afterwards needs a signed-in member.
        runBlocking { login.saveAccount((login.login(MEMBER, "member-password") as Result.Success).data.single()) }
    }

    @Test
    fun aBlockAddedIsStillABlockWhenTheKeptSessionIsResumed() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }
        viewModel.createBlock("Cool down")
        // Three items become four once the block is added.
        viewModel.uiStateFlow.await { it.workoutItems.size == 4 }

        val again = opened()
        again.uiStateFlow.await { it.currentSessionActive }
        again.refreshUiState()
        val last = again.uiStateFlow.value.workoutItems.last()
        assertEquals("Cool down", (last as? WorkoutBlockItem)?.name)
    }

    @Test
    fun aBlockAddedIsStillABlockWhenTheFinishedWorkoutIsOpenedAgain() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }
        viewModel.createBlock("Cool down")
        viewModel.uiStateFlow.await { it.workoutItems.size == 4 }
        // Finishing sends the workout and ends the kept session, so the next view model loads from
        // the backend.
        viewModel.finishWorkout(null)
        viewModel.uiStateFlow.await { it.closeScreen }

        // nothing kept on the device: the workout as the service now holds it
        val last = opened().uiStateFlow.await { it.workoutItems.size == 4 }.workoutItems.last()
        assertEquals("Cool down", (last as? WorkoutBlockItem)?.name)
    }

    @Test
    fun aSuperSeriesExercisesAreReordered() {
        val viewModel = opened()
        val core = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems[2] as WorkoutSuperSerieItem
        // the reorder screen's view model shows the super-series it is given
        val reorder = GlobalContext.get().get<SuperSerieViewModel> { parametersOf(core) }
        val shown = reorder.uiState.await { it.superSerieItems.isNotEmpty() }
        assertEquals("Core", shown.superSerieTitle)
        assertEquals(listOf("Plank", "Crunch"), shown.superSerieItems.map { (it as WorkoutExerciseItem).title })

        // Passes Core with its exercises reversed; the orders are then renumbered 0 and 1 in the
        // new order.
        runBlocking { UpdateReorderedSuperSerieContinuation(viewModel, core.copy(exercises = core.exercises.reversed()))() }
        val reordered = viewModel.uiStateFlow.value.workoutItems[2] as WorkoutSuperSerieItem
        assertEquals(listOf("Crunch", "Plank"), reordered.exercises.map { it.title })
        assertEquals(listOf(0, 1), reordered.exercises.map { it.order })
    }

    @Test
    fun loadsClonedInASuperSeriesAreShownAndKept() {
        // w2 has one named block with two exercises, so it loads as a single super-series: Bike
        // with a load of 20 and Row with a load of 40.
        backend.workouts.addWorkout(idMember, "w2", WorkoutDataDto("Pair", null, null, false, listOf(WorkoutBlockDto(0, "Pair", listOf(
            WorkoutBlockDetail("10", "Bike", series = listOf(WorkoutSerieDto("20", "12"))), WorkoutBlockDetail("11", "Row", series = listOf(WorkoutSerieDto("40", "8"))))))))
        val viewModel = GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf("w2") }
        val pair = viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }.workoutItems[0] as WorkoutSuperSerieItem
        // Copies the first exercise's loads onto the second, so Row's single series now has Bike's
        // 20.
        runBlocking { CloneSuperSerieLoadsContinuation(viewModel, pair, pair.exercises[0], pair.exercises[1])() }
        assertEquals("20", (viewModel.uiStateFlow.value.workoutItems[0] as WorkoutSuperSerieItem).exercises[1].series.single().intensityValue)

        val again = GlobalContext.get().get<SeeWorkoutViewModel> { parametersOf("w2") }
        // A new view model resumes the kept session, so the cloned load must survive on the
        // device.
        again.uiStateFlow.await { it.currentSessionActive }
        again.refreshUiState()
        assertEquals("20", (again.uiStateFlow.value.workoutItems[0] as WorkoutSuperSerieItem).exercises[1].series.single().intensityValue)
    }

    @Test
    fun aReorderedWorkoutReplacesTheExercisesInItsOrder() {
        val viewModel = opened()
        viewModel.uiStateFlow.await { it.workoutItems.isNotEmpty() }
        // the reorder screen's answer ("WORKOUT_SCREEN"): the lunge now comes first
        val reordered = WorkoutDataDto("Legs day", "Lower body", null, false, listOf(
            WorkoutBlockDto(0, null, listOf(WorkoutBlockDetail("11", "Lunge", series = listOf(WorkoutSerieDto("20", "12"))))),
            WorkoutBlockDto(1, null, listOf(WorkoutBlockDetail("10", "Squat", series = listOf(WorkoutSerieDto("60", "10"))))),
        ))
        // The coroutine is invoked with the runBlocking scope.
        runBlocking { SeeWorkoutUpdateReorderedCoroutine(viewModel, reordered).invoke(this) }
        val items = viewModel.uiStateFlow.await { !it.loading }.workoutItems
        assertEquals(listOf("Lunge", "Squat"), items.filterIsInstance<WorkoutExerciseItem>().map { it.title })
    }
}

package home.repository

import app.result.Result
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * J05's requests: the signed-in member's day from the backend stand-in, through the app's Koin graph.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryRepositoriesTest {

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun theDiaryHoldsWhatTheMemberBookedAndIsEmptyBefore() = runBlocking {
        val diary = get<GetSheduleTaskRepository>()
        assertEquals(emptyList<DiaryActivityDataItem>(), (diary.getSheduleTask() as Result.Success).data)
        val spinning = DiaryActivityDataItem(1, 31, 2, "Spinning", "Room 2", "2026-12-14T18:00", 45, null, null, "Ana", "Room 2")
        backend.diary.addDiaryActivity(MEMBER, spinning)
        assertEquals(listOf(spinning), (diary.getSheduleTask() as Result.Success).data)
    }

    @Test
    fun theLastWeighingIsShownAndNoneIsAFailure() = runBlocking {
        val weight = get<CurrentWeightRepository>()
        assertTrue(weight.getCurrentWeight() is Result.Failure)
        backend.diary.addWeighing(MEMBER, CurrentWeightData(81.0, 20.0, 35.0))
        backend.diary.addWeighing(MEMBER, CurrentWeightData(79.5, 19.0, 35.5))
        assertEquals(79.5, (weight.getCurrentWeight() as Result.Success).data.weight, 0.0)
    }

    @Test
    fun noAssignedWorkoutIsANoContentFailure() = runBlocking {
        val resume = get<WorkoutResumeRepository>()
        val none = resume.getWorkoutResumeV2() as Result.Failure
        assertEquals(204, (none.value as ErrorData).code)
        backend.diary.setWorkoutV2Resume(MEMBER, WorkoutV2ResumeData("w1", "Legs", null, 6))
        assertEquals("Legs", ((resume.getWorkoutResumeV2() as Result.Success).data as WorkoutV2ResumeData).name)
    }
}

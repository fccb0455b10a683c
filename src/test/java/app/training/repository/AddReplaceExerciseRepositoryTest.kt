package app.training.repository

import app.result.Result
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.workout.RoutineSession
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
import testing.signInMember

/** J12's rule for replacing an exercise: the activity or sport takes the exercise's place in the session. */
@RunWith(RobolectricTestRunner::class)
class AddReplaceExerciseRepositoryTest {

    private val backend = BackendStandIn()
    private val squat = Exercise(0, false, "Squat", 1, 7, 11, 101)
    private val bench = Exercise(0, false, "Bench press", 1, 7, 12, 102)
    private val row = Exercise(0, false, "Row", 1, 7, 13, 103)

    @Before
    fun setUp() {
        signInMember(backend.start())
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Strength", null, null, listOf(Session(1, emptyList(), listOf(squat, bench, row), emptyList()))))
        backend.training.addActivity(5, "Yoga")
        backend.training.addSport(9, "Padel")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private val repository get() = GlobalContext.get().get<AddReplaceExerciseRepository>()

    @Test
    fun aReplacedExerciseKeepsItsPlaceInTheSession() {
        val result = runBlocking { repository.replaceElement(bench, dayWorkout = 1, index = 1, idActivity = 5, idSport = 0) }

        val main = (result as Result.Success).data.sessions.single().mainPart
        assertEquals(listOf("Squat", "Yoga", "Row"), main.map { it.exercise })
        assertEquals(12, main[1].idExerciseDetail)
        assertEquals(listOf("Squat", "Yoga", "Row"), backend.training.routine(7)!!.sessions.single().mainPart.map { it.exercise })
    }

    /** An index that holds another exercise is refused, and the session stays as it was. */
    @Test
    fun anIndexHoldingAnotherExerciseIsRefused() {
        val result = runBlocking { repository.replaceElement(bench, dayWorkout = 1, index = 2, idActivity = 0, idSport = 9) }

        assertTrue(result is Result.Failure)
        assertEquals(listOf("Squat", "Bench press", "Row"), backend.training.routine(7)!!.sessions.single().mainPart.map { it.exercise })
    }
}

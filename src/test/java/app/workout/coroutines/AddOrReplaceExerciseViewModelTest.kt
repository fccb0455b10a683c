package app.workout.coroutines

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signInMember
import testing.waitFor

/**
 * The exercise bank the add/replace exercise screen lists, through AddOrReplaceExerciseViewModel as
 * App's Koin gives it (the workout type as parameter), against the stand-in: the bank downloaded and
 * listed by type, searched without accents and by muscle group; kept on the device, so a bank the
 * service reports unchanged is still listed.
 */
@RunWith(RobolectricTestRunner::class)
class AddOrReplaceExerciseViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        signInMember(backend.start())
        backend.workouts.addBankExercise(ExerciseBankItem(1, "Press de banca", idGroupMuscle = 2, idTypeObjetive = 5))
        backend.workouts.addBankExercise(ExerciseBankItem(2, "Sentadilla", idGroupMuscle = 4, idTypeObjetive = 5))
        backend.workouts.addBankExercise(ExerciseBankItem(3, "Carrera en cinta", idTypeObjetive = 6))
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun bank(type: Int) = GlobalContext.get().get<AddOrReplaceExerciseViewModel> { parametersOf(type) }

    private fun AddOrReplaceExerciseViewModel.titles(until: (List<String?>) -> Boolean): List<String?> {
        waitFor { until(uiState.value.exerciseList.map { it.title }) }
        return uiState.value.exerciseList.map { it.title }
    }

    @Test
    fun theBankIsListedByTypeAndSearched() {
        val strength = bank(5)
        assertEquals(listOf("Press de banca", "Sentadilla"), strength.titles { it.size == 2 })
        strength.filterExercise("BÁNCA press")
        assertEquals(listOf("Press de banca"), strength.titles { it.size == 1 })
        strength.selectedMuscleGroupIds.add(4)
        strength.filterExercise(null)
        assertEquals(listOf("Sentadilla"), strength.titles { it == listOf("Sentadilla") })
        assertEquals(listOf("Carrera en cinta"), bank(6).titles { it.isNotEmpty() })
    }

    @Test
    fun theBankKeptOnTheDeviceIsListedWhenTheServiceHasNothingNewer() {
        bank(6).titles { it.isNotEmpty() }
        val again = bank(5)
        assertEquals(listOf("Press de banca", "Sentadilla"), again.titles { it.size == 2 })
        // the whole bank first (0), then only changes since the version kept (3): the service answers 204
        waitFor { backend.workouts.bankRequests.size >= 2 }
        assertEquals(listOf(0L, 3L), backend.workouts.bankRequests.toList())
        assertEquals(listOf("Press de banca", "Sentadilla"), again.titles { it.size == 2 })
        assertEquals(false, again.uiState.value.errorNotData)
    }
}

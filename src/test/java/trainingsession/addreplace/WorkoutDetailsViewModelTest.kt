/*
 * Exercises WorkoutDetailsViewModel's adding, editing and deleting of series for workout 7, detail
 * 31, against an in-process backend the member signs in to. Each change is read from
 * seriesActionResult as a pair of the action taken and the serie kept. loadEmptySeries reloads
 * what is stored, to show that a change held. The second test deletes an id never logged and
 * expects the action paired with null. The change and load helpers each wrap one call in await.
 */
package trainingsession.addreplace

import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/** An exercise's series logged, edited and deleted through the stand-in (EditSeriesApi). */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsViewModelTest {

    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start().let { signInMember(it) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aSerieLoggedThenEditedIsWhatTheNextLoadShows() {
        val viewModel = GlobalContext.get().get<WorkoutDetailsViewModel>()
        // The first serie of this detail comes back with an id and numberSeries 1.
        val (action, kept) = change(viewModel) { viewModel.addEditSeries(7, 31, EditSerie("2026-03-02T10:00:00Z", duration = 60, numberRepetition = 12)) }
        assertEquals(SeriesAction.ADD, action)
        assertEquals(12, kept!!.numberRepetition)
        assertEquals(1, kept.numberSeries)

        // Passing the kept serie, id included, edits it instead of adding another: the reload
        // lists a single serie with 10 repetitions.
        change(viewModel) { viewModel.addEditSeries(7, 31, kept.copy(numberRepetition = 10)) }
        assertEquals(listOf(10), load(viewModel)!!.memberWorkoutDetails.map { it.numberRepetition })

        // A successful delete answers with the deleted serie, equal to the one kept.
        assertEquals(SeriesAction.DELETE to kept, change(viewModel) { viewModel.deleteSeries(7, 31, kept) })
        assertEquals(emptyList<EditSerie>(), load(viewModel)!!.memberWorkoutDetails)
    }

    /** Deleting a serie that is not logged fails: the screen is told so (null). */
    @Test
    fun deletingASerieNotLoggedFails() {
        val viewModel = GlobalContext.get().get<WorkoutDetailsViewModel>()
        // No serie with id 99 was logged in this test, so the answer pairs DELETE with null.
        val (action, serie) = change(viewModel) { viewModel.deleteSeries(7, 31, EditSerie(id = 99)) }
        assertEquals(SeriesAction.DELETE, action)
        assertNull(serie)
    }

    /**
     * The !! relies on every change answering with a pair, even when the change fails.
     */
    private fun change(viewModel: WorkoutDetailsViewModel, action: () -> Unit): Pair<SeriesAction, EditSerie?> =
        await(viewModel.seriesActionResult, action)!!

    private fun load(viewModel: WorkoutDetailsViewModel): EditSerieData? =
        await(viewModel.editSeries) { viewModel.loadEmptySeries(7, 31) }

    private fun <T> await(data: androidx.lifecycle.LiveData<T>, action: () -> Unit): T? {
        var answered = false
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { answered = true; value = it }
        data.observeForever(observer)
        // observeForever hands a held value over immediately, so without this reset the previous
        // change's pair would be taken as this call's answer.
        answered = false // the value kept from the last change, handed on at once
        action()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (answered) { data.removeObserver(observer); return value }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the stand-in")
    }
}

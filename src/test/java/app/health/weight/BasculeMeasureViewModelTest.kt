/*
 * Tests BasculeMeasureViewModel by calling its measureListener directly with a BodyMeasurement,
 * after saving personal data with a chosen age and height. weighingOf then reads measureState, a
 * pair of SyncPhase and WeightData, right after the call without idling the looper. The tests
 * check three outcomes: the full composition for a 30-year-old at 180 cm, only the weight for a
 * 16-year-old or a 300 cm height, and FINISH with no data when the scale reports -1 readings. Koin
 * is stopped after each test.
 */
package app.health.weight

import app.options.SyncPhase
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import measure.BodyMeasurement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Smart scale: a finished weighing keeps its body composition only for an adult with a height the app accepts. */
@RunWith(RobolectricTestRunner::class)
class BasculeMeasureViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun weighingOf(yearsOld: Long, height: Double): WeightData {
        // The birth date is today minus yearsOld years at midnight, so the member turns exactly
        // yearsOld today.
        val birth = LocalDate.now().minusYears(yearsOld).toString() + "T00:00:00"
        GlobalContext.get().get<SettingsRepository>()
            .savePersonalData(PersonalData("Alex", "Member", null, birth, 0, PersonalMeasurements(height, 80.0)))
        // The view model is fetched after the personal data is saved.
        val viewModel = GlobalContext.get().get<BasculeMeasureViewModel>()
        // What the scale SDK reports when the member steps off the scale.
        viewModel.measureListener.onMeasureFinished(
            BodyMeasurement(weight = 80f, bodyFat = 20f, water = 55f, boneMass = 3f, muscleMass = 32f, visceralFat = 7f, bmi = 24.7f))
        // The phase must be DATA, and the weighing must be non-null for a completed reading.
        val (phase, weighing) = viewModel.measureState.value!!
        assertEquals(SyncPhase.DATA, phase)
        return weighing!!
    }

    @Test
    fun anAdultWithAValidHeightGetsTheBodyComposition() {
        val weighing = weighingOf(yearsOld = 30, height = 180.0)
        // boneMass is passed in but not checked; the six values come back unchanged.
        assertEquals(listOf(80f, 20f, 55f, 32f, 7f, 24.7f),
            listOf(weighing.weight, weighing.bodyFat, weighing.percentageWater, weighing.muscleMass, weighing.visceralFat, weighing.imc))
    }

    @Test
    fun underNineteenOrWithAnImpossibleHeightOnlyTheWeightIsKept() {
        // Each weighingOf call saves its own personal data first, so the two cases do not share
        // age or height.
        for (weighing in listOf(weighingOf(yearsOld = 16, height = 180.0), weighingOf(yearsOld = 30, height = 300.0))) {
            assertEquals(80f, weighing.weight)
            assertEquals(0f, weighing.bodyFat)
            assertEquals(0f, weighing.muscleMass)
        }
    }

    @Test
    fun aFailedReadingEndsTheWeighingWithNoResult() {
        GlobalContext.get().get<SettingsRepository>()
            .savePersonalData(PersonalData("Alex", "Member", null, "1990-05-17T00:00:00", 0, PersonalMeasurements(180.0, 80.0)))
        val viewModel = GlobalContext.get().get<BasculeMeasureViewModel>()
        // the scale reports -1 water and body fat when it could not measure them
        viewModel.measureListener.onMeasureFinished(BodyMeasurement(weight = 80f, bodyFat = -1f, water = -1f))
        // A failed reading gives FINISH paired with null, with no WeightData at all.
        assertEquals(Pair(SyncPhase.FINISH, null), viewModel.measureState.value)
    }
}

/*
 * Tests WeightClassicDetailViewModel, which Koin builds with parametersOf(weighing, "7"), for a
 * 25-year-old member at 180 cm with activity level 3 and a chosen gender code. detailsOf saves
 * that personal data, builds the view model, idles the main looper once and returns
 * detailStateFlow's value. The tests check the measures list, the order of the status cards and
 * their texts, and the muscle and fat bar percentages. With gender code 9, BMI still gets a
 * status, while the fat card is indeterminate.
 */
package app.health.weight

import app.health.weightgraph.BodyMetric
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A weighing's classic detail: its measures, its status cards and the muscle and fat bars, for the member's sex and age. */
@RunWith(RobolectricTestRunner::class)
class WeightClassicDetailViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun detailsOf(weighing: WeightData, gender: Int): WeightClassicDetailViewModel.StateWeightDetail {
        // A birth date exactly 25 years back, at midnight.
        val birth = java.time.LocalDate.now().minusYears(25).toString() + "T00:00:00"
        GlobalContext.get().get<SettingsRepository>()
            .savePersonalData(PersonalData("Alex", "Member", null, birth, gender, PersonalMeasurements(180.0, 80.0), 3))
        val viewModel = GlobalContext.get().get<WeightClassicDetailViewModel> { parametersOf(weighing, "7") }
        // One idle runs any work the view model posted to the main looper before the state is
        // read.
        ShadowLooper.idleMainLooper()
        return viewModel.detailStateFlow.value
    }

    @Test
    fun weighingShowsItsMeasuresStatusesAndBars() {
        val state = detailsOf(
            WeightData(weight = 80f, imc = 24.7f, bodyFat = 20f, muscleMass = 32f, visceralFat = 7f, percentageWater = 55f, tmb = 1800f),
            gender = 0
        )

        // weightDetail pairs the list of measures with the list of status cards.
        val (measures, statuses) = state.weightDetail!!
        assertEquals("80 kg", "${measures[0].value} ${measures[0].symbol}")
        // daily calories: basal metabolism 1800 x 1.55 (activity level 3)
        assertEquals("2790", measures.last().value)
        assertEquals(
            listOf(BodyMetric.BMI, BodyMetric.FAT, BodyMetric.MUSCLE, BodyMetric.VISCERALFAT, BodyMetric.WATER),
            statuses.map { it.type }
        )
        // BMI 24.7 gets the excellent status for gender code 0.
        assertEquals(R.string.txt_health_excellent_status, statuses[0].statusText)
        // muscle 32 of 80 kg is 40 %, and the fat bar stacks the body fat on it
        assertEquals(40, state.progressbarMuscleWeightDetails)
        // 40 % muscle plus the 20 % body fat gives 60.
        assertEquals(60, state.progressbarGreaseWeightDetails)
    }

    @Test
    fun unknownSexGivesNoDataCards() {
        val statuses = detailsOf(WeightData(weight = 80f, imc = 31f, bodyFat = 20f, muscleMass = 32f), gender = 9)
            .weightDetail!!.second

        // BMI 31 gets the danger status even with gender code 9.
        assertEquals(R.string.txt_health_danger_status, statuses[0].statusText)
        // With gender code 9, the fat card gets the indeterminate status and its colour.
        assertEquals(R.string.txt_health_indeterminate_status, statuses[1].statusText)
        assertEquals(R.color.color_indeterminate_status_health, statuses[1].colorStatus)
    }
}

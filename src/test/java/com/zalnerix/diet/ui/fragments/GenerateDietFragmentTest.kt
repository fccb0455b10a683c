package com.zalnerix.diet.ui.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.diet.MenuDietDay
import com.zalnerix.diet.ui.activities.DietActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import stubs.backend.DietBackend
import testing.MEMBER
import testing.signInMember
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The diet form (DietActivity -> GenerateDietFragment): a diet generated from it, an incomplete one refused. */
@RunWith(RobolectricTestRunner::class)
class GenerateDietFragmentTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
        // the member's profile as the personal-data screen keeps it (the form starts from it)
        GlobalContext.get().get<SettingsRepository>().savePersonalData(PersonalData("Alex", "Member", null,
            "1990-04-12", 0, PersonalMeasurements(178.0, 0.0), activityLevel = 2, fitnessGoal = 1, workoutSchedule = 1))
        // Without accepted consent, opening the day would stop on the consent screen instead of
        // the form.
        backend.diet.acceptLopd(MEMBER)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Gives up silently after 10 s; the assertions that follow catch a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The diary's card for a member with no diet yet, as NavigationActionHandler's DietSelectedEvent opens it. */
    private fun openForm(): Pair<NavHostFragment, GenerateDietFragment> {
        val intent = Intent(context, DietActivity::class.java).putExtras(Bundle().apply {
            // Only generateDiet is set, which leads straight to the form.
            putParcelable("dietDay", DietViewData(generateDiet = true))
        })
        val activity = Robolectric.buildActivity(DietActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.generateDietFragment, host.navController.currentDestination?.id)
        return host to host.childFragmentManager.primaryNavigationFragment as GenerateDietFragment
    }

    /** Taps the birthdate field and picks the date in its picker (DateSetListener). */
    private fun pickBirthdate(form: GenerateDietFragment, year: Int, month: Int, day: Int) {
        // Clicking the view bound as nameInput is what opens the date picker in these tests;
        // getLatestDialog then returns it.
        form.binding.nameInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based here: Calendar.JUNE is 5.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling delivers the picker's result to the form before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theFilledFormGeneratesTheDietAndItsDayShows() {
        val (host, form) = openForm()
        pickBirthdate(form, 1988, Calendar.JUNE, 20)
        // The view bound as birthdateInput takes the weight; the request below must carry 80.0.
        form.binding.birthdateInput.setText("80")
        assertTrue(form.binding.submitButton.isEnabled)
        form.binding.submitButton.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.dietFragment }

        val sent = backend.diet.generationRequest(MEMBER)!!
        // June, index 5, is sent as 06, so the date travels as day/month/year: 20/06/1988.
        assertEquals("20/06/1988", sent.birthdate)
        assertEquals(80.0, sent.weight, 0.0)
        // 178 and level 2 come unchanged from the profile saved in setUp.
        assertEquals(178, sent.height)
        assertEquals(2, sent.activityLevel)
        assertEquals(R.id.dietFragment, host.navController.currentDestination?.id)
        val day = host.childFragmentManager.primaryNavigationFragment as DietFragment
        val list = day.requireView().findViewById<RecyclerView>(R.id.rv_diet_list)!!
        waitFor { list.adapter != null }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // each meal is named by its kind (the stand-in's generated day: breakfast, lunch, snack, dinner)
        val meals = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView
                .findViewById<TextView>(R.id.tv_diet_menu_component_title)!!.text.toString()
        }
        assertEquals(listOf(R.string.txt_intake_breakfast, R.string.txt_intake_lunch, R.string.txt_intake_snack,
            R.string.txt_intake_dinner).map { context.getString(it) }, meals)
    }

    @Test
    fun anIncompleteOrOutOfRangeFormIsRefused() {
        val (_, form) = openForm()
        // no weight yet
        assertFalse(form.binding.submitButton.isEnabled)
        // a birthdate not in the past
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pickBirthdate(form, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
        // A date after today sets the error on nameLayout; picking a past date clears it again.
        assertEquals(context.getString(R.string.txt_date_of_birthday_question_right), form.binding.nameLayout.error)
        pickBirthdate(form, 1988, Calendar.JUNE, 20)
        assertNull(form.binding.nameLayout.error)

        // Weight 4 is refused both by the disabled button and by the error on birthdateLayout.
        form.binding.birthdateInput.setText("4")
        assertFalse(form.binding.submitButton.isEnabled)
        assertEquals(context.getString(R.string.txt_correct_weight_error), form.binding.birthdateLayout.error)

        form.binding.birthdateInput.setText("80")
        assertTrue(form.binding.submitButton.isEnabled)
        assertNull(form.binding.birthdateLayout.error)
        // Emptying the field bound as phoneInput disables submit again, even with a valid weight.
        form.binding.phoneInput.setText("")
        assertFalse(form.binding.submitButton.isEnabled)
        assertNull(backend.diet.generationRequest(MEMBER))
    }

    @Test
    fun anImperialMembersHeightIsPrefilledInFeetAndInchesAndSentBackAsIs() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Switches the regional configuration so height is shown in feet.
        settings.saveSettings(settings.getSettings().copy(regionalConfiguration = RegionalConfigurationDataSettings("in", "lb", "ft", "dd/MM/yyyy", 1)))
        // Stored height becomes 175 cm.
        settings.savePersonalData(settings.getPersonalData().copy(measurements = PersonalMeasurements(175.0, 0.0)))
        val (_, form) = openForm()
        // 175 cm is about 68.9 inches, 5 feet with 8.9 left over, shown as feet "5" and inches "9"
        // in the views bound as surnameInput and emailInput.
        assertEquals(listOf("5", "9"), listOf(form.binding.surnameInput.text.toString(), form.binding.emailInput.text.toString()))

        // Filling the weight field is what enables submit.
        form.binding.birthdateInput.setText("176")
        form.binding.submitButton.performClick()
        waitFor { backend.diet.generationRequest(MEMBER) != null }
        // The height sent is 175, the stored centimetre value, and not a figure worked back from 5
        // ft 9 in.
        assertEquals(175, backend.diet.generationRequest(MEMBER)!!.height)
    }
}

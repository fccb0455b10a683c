package com.zalnerix.login.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.Preference
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.Terms
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.login.fragment.StepsDateBirthdayFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.CheckBox
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.repository.LoginRepository
import app.result.Result
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The sign-up steps, opened with the register data and centre the way the register screen hands them on. */
@RunWith(RobolectricTestRunner::class)
class MainStepsSignUpActivityTest {

    /**
     * Kept so tearDown can close the activity; it stays null if a test fails before open.
     */
    private var controller: ActivityController<MainStepsSignUpActivity>? = null
    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        // Each activity start starts Koin, so it is stopped for the next test; runCatching keeps a
        // failing close from skipping backend.stop.
        stopKoin()
        runCatching { controller?.close() }
        backend?.stop()
    }

    private fun open(gender: Int = 0): MainStepsSignUpActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Only the gender varies between tests. The other values are what the success test later
        // reads back: the name, the email used as the login, and the password.
        val registerData = RegisterData(
            Terms(false), "sam@gym.example", Preference(false), gender, 1, "Sam", "New", "600100200", "", "", "new-password"
        )
        val intent = Intent(context, MainStepsSignUpActivity::class.java)
            .putExtra("registerData", registerData)
            .putExtra("centerToken", CenterRegisterInfo(3, "North", "north-token"))
        // setup() runs the activity through create, start and resume, so the first step's views
        // exist when this returns.
        return Robolectric.buildActivity(MainStepsSignUpActivity::class.java, intent).setup().also { controller = it }.get()
    }

    @Test
    fun theMaleChoiceGoesToTheBirthdayStepWhichRefusesAChildUnderFive() {
        val activity = open(gender = 1)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        // The gender step is the first destination.
        assertEquals(R.id.stepsGenderFragment, host.navController.currentDestination?.id)

        // The gender in the extras is not what reaches the next step. Opened with 1, the male
        // button sends 0; in the success test the female button turns the default 0 into 1.
        activity.findViewById<TextView>(R.id.bt_male)!!.performClick()
        // The navigation runs on the main looper, so the looper is drained before the destination
        // is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.stepsDateBirthdayFragment, host.navController.currentDestination?.id)
        val birthday = host.childFragmentManager.primaryNavigationFragment as StepsDateBirthdayFragment
        // the choice travels in the birthday step's arguments
        assertEquals(0, birthday.viewModel.value.registerData.gender)
        val view = birthday.requireView()
        // The header counts the gender and birthday steps, two in all.
        assertEquals("Step 2 of 2", view.findViewById<TextView>(R.id.header_subtitle_double_text)!!.text.toString())
        val next = view.findViewById<TextView>(R.id.action_button)!!
        val dateLayout = view.findViewById<TextInputLayout>(R.id.et_login_sign_up_birthdate_layout)!!
        // No date has been chosen yet, so the next button starts disabled.
        assertFalse(next.isEnabled)

        // Born last year: shown, but refused.
        birthday.onDateSet(null, Calendar.getInstance()[Calendar.YEAR] - 1, 0, 1)
        assertEquals(activity.getString(R.string.txt_date_of_birthday_question_right), dateLayout.error)
        assertFalse(next.isEnabled)

        // Month 4 is May: the field shows 20/05/1990, day first, the error clears and next turns
        // on.
        birthday.onDateSet(null, 1990, 4, 20)
        assertEquals("20/05/1990", view.findViewById<TextInputEditText>(R.id.et_login_sign_up_birthdate)!!.text.toString())
        assertNull(dateLayout.error)
        assertTrue(next.isEnabled)
    }

    /** The colour a button is filled with in its present state. */
    private fun TextView.fill() = Integer.toHexString(backgroundTintList!!.getColorForState(drawableState, 0))

    @Test
    fun theTermsStepSignsTheNewMemberUpWhoCanThenLogIn() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start().also { it.signUp.addCenter(3, "North", "north-token") }
        val activity = open()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        activity.findViewById<TextView>(R.id.bt_female)!!.performClick()
        ShadowLooper.idleMainLooper()
        val birthday = host.childFragmentManager.primaryNavigationFragment as StepsDateBirthdayFragment
        val next = birthday.requireView().findViewById<TextView>(R.id.action_button)!!
        // Captured while the button is disabled, so the assertion after picking a date proves the
        // colour changed with the state.
        val nextOff = next.fill()
        birthday.onDateSet(null, 1990, 4, 20)
        // a button off is drawn apart from on
        assertNotEquals(nextOff, next.fill())
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.signUpTermsConditionsFragment, host.navController.currentDestination?.id)

        val terms = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The terms step's general message must be exactly this text.
        assertEquals("Read the centre's data protection policy before you sign up.",
            terms.findViewById<TextView>(R.id.terms_conditions_general_message)!!.text.toString())
        val signUp = terms.findViewById<TextView>(R.id.action_button)!!
        // Not until the terms are accepted.
        assertFalse(signUp.isEnabled)
        val signUpOff = signUp.fill()
        // setChecked runs the check box's change listener at once, so the sign-up button is
        // enabled without draining the looper.
        terms.findViewById<CheckBox>(R.id.terms_check_box)!!.isChecked = true
        assertTrue(signUp.isEnabled)
        assertNotEquals(signUpOff, signUp.fill())
        signUp.performClick()
        // The sign-up is a network call; the loop drains the main looper in 200 rounds 20 ms
        // apart, about four seconds, while waiting for the success destination.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (host.navController.currentDestination?.id == R.id.signUpSuccessFragment) return@repeat
            Thread.sleep(20)
        }
        assertEquals(R.id.signUpSuccessFragment, host.navController.currentDestination?.id)

        val koin = GlobalContext.get()
        // The centre name comes from the intent's centre, now kept by the app's CentersRepository.
        assertEquals("North", koin.get<CentersRepository>().getCenterName())
        val personal = koin.get<SettingsRepository>().getPersonalData()
        assertEquals("Sam", personal.name)
        // the female choice and the birthday the steps wrote: kept by the app and by the gym
        assertEquals(1, personal.gender)
        assertTrue(personal.birthdate!!.startsWith("1990-05-20T"))
        val member = backend!!.members.getValue("sam@gym.example").settings.personalData!!
        assertEquals(1, member.gender)
        assertEquals(personal.birthdate, member.birthdate)
        val login = koin.get<LoginRepository>()
        // Logs in with the email and password from open's register data.
        val accounts = runBlocking { login.login("sam@gym.example", "new-password") }
        // A cast, not a check: any other result fails the test with a ClassCastException, and a
        // success makes accounts.data readable below.
        accounts as Result.Success
        // The one account the login returns belongs to the member id the sign-up stored.
        assertEquals(login.getMemberId(), accounts.data.single().idUser)
    }

    @Test
    fun aRefusedSignUpTakesTheLoaderAwayAndStaysOnTheTerms() {
        // no centre open to sign-up at the stand-in: the sign-up is refused
        backend = BackendStandIn().start()
        // Same path as the success test up to the sign-up button, without marking the device
        // online.
        val activity = open()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        activity.findViewById<TextView>(R.id.bt_female)!!.performClick()
        ShadowLooper.idleMainLooper()
        val birthday = host.childFragmentManager.primaryNavigationFragment as StepsDateBirthdayFragment
        birthday.onDateSet(null, 1990, 4, 20)
        birthday.requireView().findViewById<TextView>(R.id.action_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val termsFragment = host.childFragmentManager.primaryNavigationFragment!!
        termsFragment.requireView().findViewById<CheckBox>(R.id.terms_check_box)!!.isChecked = true
        termsFragment.requireView().findViewById<TextView>(R.id.action_button)!!.performClick()
        // Waits, for about four seconds at most, for the dialog tagged loading to leave the terms
        // fragment's child fragments.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (termsFragment.childFragmentManager.findFragmentByTag("loading") == null) return@repeat
            Thread.sleep(20)
        }
        assertNull(termsFragment.childFragmentManager.findFragmentByTag("loading"))
        // A refused sign-up leaves the member on the terms step.
        assertEquals(R.id.signUpTermsConditionsFragment, host.navController.currentDestination?.id)
    }
}

/*
 * Drives the sign-up tab of MainActivity under Robolectric against a local backend seeded with one
 * sign-up centre, then follows the handoff to MainStepsSignUpActivity. openSignUp builds the
 * activity from a launcher intent, grants the notification permission, drains the intent queued by
 * the permission request and selects the second tab; openForm then polls until the centre spinner
 * shows a name. Tests fill the fields and press Next, then check field errors, a dialog found by
 * tag or the extras of the started intent. One test also runs the steps activity to its success
 * screen and reads the members the backend then holds.
 */
package app.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.login.activity.MainStepsSignUpActivity
import com.zalnerix.login.fragment.StepsDateBirthdayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/** The login screen's sign-up tab, the register form, on to the sign-up steps. */
@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    /**
     * Recreated in every setUp; sign-up centres are added through its signUp part and members
     * through addMember.
     */
    private lateinit var backend: BackendStandIn
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Set only by the test that runs the steps; tearDown closes it before MainActivity, and
     * runCatching keeps a failing close from stopping the rest.
     */
    private var stepsController: ActivityController<MainStepsSignUpActivity>? = null

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start()
        // Centre id 3 with its public token; the first test expects exactly this pair in the
        // intent handed to the steps.
        backend.signUp.addCenter(3, "North", "north-token")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        runCatching { stepsController?.close() }
        runCatching { controller?.close() }
    }

    /** Opens MainActivity from the launcher, answers the permission request and chooses the sign-up tab. */
    private fun openSignUp(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Launcher action and category with an explicit class, as when the app is opened from the
        // home screen.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
        // setup() takes the activity through create, start and resume to visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Grants the request the activity made on launch, using the request code Robolectric
        // recorded for it.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Runs whatever the grant posted to the main thread before the queue is drained.
        ShadowLooper.idleMainLooper()
        // (the permission request: a started intent with no component)
        shadowOf(activity).nextStartedActivity
        // Tab index 1 is the sign-up tab; idling afterwards lets the form's fragment load.
        activity.findViewById<TabLayout>(R.id.tab_layout_login)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * TextView covers both the edit fields and the spinner's text; the non-null assertion fails
     * early on a wrong id.
     */
    private fun field(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)!!

    /** Idles the main looper until [condition] holds (or about five seconds pass). */
    private fun until(condition: () -> Boolean) {
        // 250 rounds of 20 ms give about five seconds; on timeout it returns without failing, so
        // every caller asserts afterwards.
        repeat(250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The sign-up screen once its centres have loaded (the first one is chosen). */
    private fun openForm(): MainActivity = openSignUp().also { activity ->
        until { field(activity, R.id.spinner_sign_up).text.isNotEmpty() }
    }

    /** Fills the form as Sam New, +34 600100200, with [email] and [password]. */
    private fun fill(activity: MainActivity, email: String, password: String) {
        field(activity, R.id.et_login_sign_up_name).text = "Sam"
        field(activity, R.id.et_login_sign_up_lastname).text = "New"
        // The country code counts toward the 20-character limit: "+34" is 3 characters and the
        // phone 9, 12 in all.
        field(activity, R.id.et_login_sign_up_country_code).text = "+34"
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200"
        field(activity, R.id.et_login_sign_up_email).text = email
        field(activity, R.id.et_login_sign_up_pass).text = password
    }

    /** Presses Next and waits for the sign-up steps to start; their intent. */
    private fun next(activity: MainActivity): Intent {
        activity.findViewById<View>(R.id.bt_sign_up_register)!!.performClick()
        var started: Intent? = null
        // Captured inside the poll because nextStartedActivity consumes the intent.
        until { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        // Throws if no activity started within the wait.
        return started!!
    }

    /**
     * Dialogs are shown from fragments inside the nav host, so the search covers each top-level
     * fragment's child manager; firstOrNull gives null when none has the tag.
     */
    private fun dialog(activity: MainActivity, tag: String) = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull { it.tag == tag }

    @Test
    fun theFormHandsTheNewMemberAndTheCentreOnToTheSignUpSteps() {
        val activity = openForm()
        // The first centre open to sign-up is chosen.
        assertEquals("North", field(activity, R.id.spinner_sign_up).text.toString())

        val next = activity.findViewById<View>(R.id.bt_sign_up_register)!!
        // An address without "@" and an empty password, so one field is still blank.
        fill(activity, "sam.gym.example", "")
        // Every field must be filled.
        assertFalse(next.isEnabled)
        field(activity, R.id.et_login_sign_up_pass).text = "new-password1"
        assertTrue(next.isEnabled)
        // Country code and phone together hold at most 20 characters.
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200300400500"
        // "+34" is 3 characters and this number 18, 21 in all, one over the limit; the 9-digit
        // number restores 12.
        assertFalse(next.isEnabled)
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200"
        assertTrue(next.isEnabled)

        // Not an email address: the field tells so, and the form stays.
        next.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.error_email),
            activity.findViewById<TextInputLayout>(R.id.et_login_sign_up_email_layout)!!.error)
        // Null means the invalid address queued no intent.
        assertNull(shadowOf(activity).nextStartedActivity)

        field(activity, R.id.et_login_sign_up_email).text = "sam@gym.example"
        val started = next(activity)
        assertEquals(MainStepsSignUpActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        val data = started.getParcelableExtra<RegisterData>("registerData")!!
        // Birthday and address go out empty; the later steps fill them in.
        assertEquals(listOf("sam@gym.example", "Sam", "New", "600100200", "", "", "new-password1"),
            listOf(data.email, data.name, data.surname, data.phone, data.birthday, data.address, data.password))
        @Suppress("DEPRECATION")
        val center = started.getParcelableExtra<CenterRegisterInfo>("centerToken")!!
        // The centre travels under "centerToken" as its id and public token.
        assertEquals(3 to "north-token", center.id to center.publicToken)
    }

    /** The centre search (ClickDispatcher 7) over the loaded centres; the centre picked there is the new member's. */
    @Test
    fun aSecondCentrePickedFromTheSearchIsTheOneTheNewMemberIsSignedUpWith() {
        // A second centre, id 5, so the search dialog lists two.
        backend.signUp.addCenter(5, "South Park", "south-token")
        val activity = openForm()
        field(activity, R.id.spinner_sign_up).performClick()
        ShadowLooper.idleMainLooper()
        // requireView throws if the dialog has no view yet, and the !! fails if no dialog has the
        // tag.
        val search = dialog(activity, "SIGN_UP_SELECTOR_CENTER")!!.requireView()
        val rows = search.findViewById<RecyclerView>(R.id.recycler_sign_up_center)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // One row per loaded centre, with both centres in view after the 1000-pixel layout.
        assertEquals(2, rows.childCount)
        // The second row; the spinner check below shows it is the South Park centre.
        rows.getChildAt(1).performClick()
        search.findViewById<View>(R.id.bt_search_center_action)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The search dialog is dismissed once the action button confirms the choice.
        assertNull(dialog(activity, "SIGN_UP_SELECTOR_CENTER"))
        assertEquals("South Park", field(activity, R.id.spinner_sign_up).text.toString())

        fill(activity, "sam@gym.example", "new-password1")
        val started = next(activity)
        // the steps, as MainActivity's navigation starts them: gender, birthday, terms
        val steps = Robolectric.buildActivity(MainStepsSignUpActivity::class.java, started).setup().also { stepsController = it }.get()
        val host = steps.supportFragmentManager.findFragmentById(R.id.fragment_nav_host_sign_up) as NavHostFragment
        // Choosing female moves on to the birthday step.
        steps.findViewById<TextView>(R.id.bt_female)!!.performClick()
        ShadowLooper.idleMainLooper()
        val birthday = host.childFragmentManager.primaryNavigationFragment as StepsDateBirthdayFragment
        // onDateSet is called directly with a null view, so no date picker is shown.
        birthday.onDateSet(null, 1990, 4, 20)
        birthday.requireView().findViewById<TextView>(R.id.action_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        val terms = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        terms.findViewById<CheckBox>(R.id.terms_check_box)!!.isChecked = true
        terms.findViewById<TextView>(R.id.action_button)!!.performClick()
        // Registration with the backend is asynchronous, so the test polls for the success
        // destination.
        until { host.navController.currentDestination?.id == R.id.signUpSuccessFragment }

        // The new member is stored with centre 5 only, the one picked in the search, not the first
        // centre 3.
        assertEquals(listOf(5), backend.members.getValue("sam@gym.example").centers.map { it.id })
    }

    /** The email check (ClickDispatcher 17, FragmentCallback 20) refuses an address already signed up. */
    @Test
    fun aTakenEmailShowsTheDialogAndDoesNotStartTheSteps() {
        backend.addMember("sam@gym.example", "old-password1")
        val activity = openForm()
        fill(activity, "sam@gym.example", "new-password1")
        activity.findViewById<View>(R.id.bt_sign_up_register)!!.performClick()
        // The dialog appears only after the backend answers the email check, so the test polls for
        // it.
        until { dialog(activity, "EMAIL_IN_USED") != null }

        assertNotNull(dialog(activity, "EMAIL_IN_USED"))
        assertNull(shadowOf(activity).nextStartedActivity)
        // The form's content is still on screen behind the dialog.
        assertTrue(activity.findViewById<View>(R.id.frame_content)!!.isShown)
    }

    /** A password of letters only is refused at the form; the email check is not run. */
    @Test
    fun aPasswordWithoutADigitShowsItsErrorAndSendsNothing() {
        val activity = openForm()
        fill(activity, "sam@gym.example", "new-password")
        // No wait follows: the password format is checked locally during the click.
        activity.findViewById<View>(R.id.bt_sign_up_register)!!.performClick()

        assertEquals(activity.getString(R.string.txt_format_password_not_valid),
            activity.findViewById<TextInputLayout>(R.id.et_login_sign_up_pass_layout)!!.error)
        // the form stays: no loader for a check under way
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading)!!.visibility)
        // Idling runs any posted work, after which no intent to the steps has been queued.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

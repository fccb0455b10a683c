package app.register

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import com.zalnerix.login.activity.MainStepsSignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J03: the login screen's sign-up tab, the register form, on to the sign-up steps. */
@RunWith(RobolectricTestRunner::class)
class RegisterFragmentTest {

    private lateinit var backend: BackendStandIn
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        backend = BackendStandIn().start()
        backend.signUp.addCenter(3, "North", "north-token")
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        runCatching { controller?.close() }
    }

    /** Opens MainActivity from the launcher, answers the permission request and chooses the sign-up tab. */
    private fun openSignUp(): MainActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(
            shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        ShadowLooper.idleMainLooper()
        // (the permission request: a started intent with no component)
        shadowOf(activity).nextStartedActivity
        activity.findViewById<TabLayout>(R.id.tab_layout_login)!!.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun field(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)!!

    @Test
    fun theFormHandsTheNewMemberAndTheCentreOnToTheSignUpSteps() {
        val activity = openSignUp()
        // The first centre open to sign-up is chosen.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (field(activity, R.id.spinner_sign_up).text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals("North", field(activity, R.id.spinner_sign_up).text.toString())

        val next = activity.findViewById<View>(R.id.bt_sign_up_register)!!
        field(activity, R.id.et_login_sign_up_name).text = "Sam"
        field(activity, R.id.et_login_sign_up_lastname).text = "New"
        field(activity, R.id.et_login_sign_up_country_code).text = "+34"
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200"
        field(activity, R.id.et_login_sign_up_email).text = "sam.gym.example"
        // Every field must be filled.
        assertFalse(next.isEnabled)
        field(activity, R.id.et_login_sign_up_pass).text = "new-password"
        assertTrue(next.isEnabled)
        // Country code and phone together hold at most 20 characters.
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200300400500"
        assertFalse(next.isEnabled)
        field(activity, R.id.et_login_sign_up_number_phone).text = "600100200"
        assertTrue(next.isEnabled)

        // Not an email address: a message, and the form stays.
        next.performClick()
        ShadowLooper.idleMainLooper()
        val dialogs = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>()
        assertEquals("REGISTER_DIALOG", dialogs.single().tag)
        assertNull(shadowOf(activity).nextStartedActivity)

        field(activity, R.id.et_login_sign_up_email).text = "sam@gym.example"
        next.performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity!!
        assertEquals(MainStepsSignUpActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        val data = started.getParcelableExtra<RegisterData>("registerData")!!
        assertEquals(listOf("sam@gym.example", "Sam", "New", "600100200", "new-password"),
            listOf(data.email, data.name, data.surname, data.phone, data.password))
        @Suppress("DEPRECATION")
        val center = started.getParcelableExtra<CenterRegisterInfo>("centerToken")!!
        assertEquals(3 to "north-token", center.id to center.publicToken)
    }

    /**
     * J03: the centre field opens the centre search (it crashed while the destination was absent). Its centres and
     * listener come from P02's ClickDispatcher 7, not in yet, so without them the search closes itself and the form
     * keeps its centre.
     */
    @Test
    fun theCentreFieldOpensTheCentreSearch() {
        backend.signUp.addCenter(5, "South Park", "south-token")
        val activity = openSignUp()
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (field(activity, R.id.spinner_sign_up).text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        val centre = field(activity, R.id.spinner_sign_up).text.toString()
        val shown = mutableListOf<Int>()
        (activity.supportFragmentManager.fragments.single() as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        field(activity, R.id.spinner_sign_up).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(R.id.registerSearchCenterFragment in shown)
        assertEquals(centre, field(activity, R.id.spinner_sign_up).text.toString())
    }
}

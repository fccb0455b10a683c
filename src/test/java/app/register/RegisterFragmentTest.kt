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
import androidx.recyclerview.widget.RecyclerView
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
import signup.CenterSelectionFragment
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

    /** J03: the centre field opens the centre search; a centre found and confirmed becomes the form's centre. */
    @Test
    fun theCentreSearchChangesTheFormsCentre() {
        backend.signUp.addCenter(5, "South Park", "south-token")
        val activity = openSignUp()
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (field(activity, R.id.spinner_sign_up).text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        field(activity, R.id.spinner_sign_up).performClick()
        ShadowLooper.idleMainLooper()
        val search = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<CenterSelectionFragment>().single()
        val view = search.requireView()
        val confirm = view.findViewById<TextView>(R.id.bt_search_center_action)!!
        // Nothing picked yet: nothing to confirm.
        assertFalse(confirm.isEnabled)

        val list = view.findViewById<RecyclerView>(R.id.recycler_sign_up_center)!!
        assertEquals(2, list.adapter!!.itemCount)
        // one to three letters do not filter yet
        view.findViewById<TextView>(R.id.et_login_search_center)!!.text = "so"
        ShadowLooper.idleMainLooper()
        assertEquals(2, list.adapter!!.itemCount)
        view.findViewById<TextView>(R.id.et_login_search_center)!!.text = "south"
        // the filter runs off the main thread
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (list.adapter!!.itemCount == 1) return@repeat
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("South Park", field(activity, R.id.spinner_sign_up).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .none { it is CenterSelectionFragment })
    }
}

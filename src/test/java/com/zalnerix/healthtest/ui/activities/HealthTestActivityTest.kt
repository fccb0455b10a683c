package com.zalnerix.healthtest.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.prefs.InfoMessagePreferences
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.signInMember

/** The profile opens HealthTestActivity with the tapped test's arguments. */
@RunWith(RobolectricTestRunner::class)
class HealthTestActivityTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The intent ProfileNavHost builds for a health test. */
    private fun open(type: ProfileTabCustomizationType): HealthTestActivity {
        val intent = Intent(context, HealthTestActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("healthTestArguments", HealthTestArguments(null, null, type)) })
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Fails the test outright if the layout has no snackbar view.
     */
    private fun HealthTestActivity.snack(): View = findViewById<View>(R.id.snackbar_health_test)!!

    /**
     * Null when the navigation controller has no current destination.
     */
    private fun HealthTestActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun testWithAnInfoMessageShowsItsSnackUntilTurnedOff() {
        val activity = open(ProfileTabCustomizationType.FLEXIBILITY_TEST)
        assertEquals(View.VISIBLE, activity.snack().visibility)
        assertTrue(!activity.isFinishing)
        assertEquals(R.id.flexibility_fragment, activity.destination())

        // Turns the flexibility info message off in the "InfoMessagePreferences" file. commit
        // writes synchronously, so the activity opened next already reads false.
        context.getSharedPreferences("InfoMessagePreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("InfoMessagesPreferences_ShowInfoFlexibility", false).commit()
        // The same test type opened again now hides the snackbar, because the preference is off.
        assertEquals(View.GONE, open(ProfileTabCustomizationType.FLEXIBILITY_TEST).snack().visibility)
    }

    @Test
    fun testWithNoInfoMessageHidesTheSnack() {
        val activity = open(ProfileTabCustomizationType.PAR_Q)
        // The PAR_Q type has no info message, so the snackbar is hidden from the start.
        assertEquals(View.GONE, activity.snack().visibility)
    }

    @Test
    fun typeWithNoTestScreenClosesTheActivity() {
        // GOOGLE_FIT has no test screen, so the activity is already finishing once setup is done.
        assertTrue(open(ProfileTabCustomizationType.GOOGLE_FIT).isFinishing)
    }
}

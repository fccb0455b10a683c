/*
 * Robolectric test for the PAR-Q screen. It adds two answered questions for MEMBER to the backend,
 * launches HealthTestActivity with the PAR_Q tab type, and checks that navigation reached
 * parq_fragment. The view model is taken from the fragment's delegate field before the activity
 * finishes. The fragment closes the activity once its answers arrive, so the test idles the main
 * looper until isFinishing and then reads the answers back from the view model.
 */
package com.zalnerix.healthtest.ui.fragments.parq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.healthtest.ParQViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.ParQ11Question
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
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
import testing.MEMBER
import testing.signInMember

/** The profile's PAR-Q opens its screen in HealthTestActivity, which reads the member's answers. */
@RunWith(RobolectricTestRunner::class)
class ParQFragmentTest {

    /**
     * Fresh per test; setUp starts it and signs the member in, tearDown stops it.
     */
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
        // Koin must be stopped so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun parQScreenReadsTheMembersAnswers() {
        backend.healthTests.addTest(MEMBER, "parq", ParQ11Question("Heart condition?", false))
        // Added second, so it is expected second in the result, with answer true.
        backend.healthTests.addTest(MEMBER, "parq", ParQ11Question("Chest pain?", true))
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.PAR_Q))
        })
        // setup() takes the activity to resumed and visible; get() returns the instance.
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.parq_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as ParQFragment
        // Taken before waiting, while the fragment is still attached; the Lazy in
        // viewModel$delegate returns the ParQViewModel.
        val model = fragment.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(fragment).let { (it as Lazy<*>).value as ParQViewModel }

        // Idles the main looper 200 times; once the activity is finishing, return@repeat skips the
        // 20 ms sleep for the remaining rounds.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return@repeat
            Thread.sleep(20)
        }
        // The code closes the screen once the answers are in.
        assertTrue(activity.isFinishing)
        // Answers come back in the order they were added, false then true.
        assertEquals(listOf(false, true), model.parQResult.value!!.map { it.answer })
    }
}

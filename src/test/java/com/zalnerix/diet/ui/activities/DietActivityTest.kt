package com.zalnerix.diet.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.diet.BaseDietLopdBinding
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.diet.ui.fragments.DietLOPDFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements

/** A diet day that asks for the data-protection consent opens DietActivity on the consent screen; accepting it goes on. */
@RunWith(RobolectricTestRunner::class)
class DietActivityTest {

    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each use reads the application context of the current Robolectric run.
     */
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

    @Test
    fun aDayAskingForConsentOpensTheConsentScreen() {
        // The day the diary's card hands on when the stand-in answers 6006 (consent not given), as
        // NavigationActionHandler's DietSelectedEvent puts it in the intent.
        val intent = Intent(context, DietActivity::class.java).putExtras(Bundle().apply {
            // requestLOPD = true is the flag that should route the activity to the consent
            // destination.
            putParcelable("dietDay", DietViewData(dietDay = "2026-03-02", requestLOPD = true))
        })
        // setup() drives create, start and resume; the looper idle that follows flushes the
        // navigation posted during those steps.
        val controller = Robolectric.buildActivity(DietActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()

        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.dietLOPDFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as DietLOPDFragment
        val view = fragment.requireView()
        // The binding is read through reflection on a declared field named "binding";
        // getDeclaredField throws NoSuchFieldException if no such field exists.
        val binding = fragment.javaClass.getDeclaredField("binding").apply { isAccessible = true }
            .get(fragment) as BaseDietLopdBinding
        assertEquals(context.getString(R.string.txt_before_continue),
            binding.headerText.headerDoubleTextBinding.titleText.text.toString())
        assertEquals(context.getString(R.string.txt_terms_conditions_message_diet),
            binding.descriptionText.text.toString())
        assertFalse(controller.get().isFinishing)

        // "Close" leaves the diet without consent.
        binding.subtitleText.performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun acceptingTheConsentLeadsAMemberWithNoDietToTheForm() {
        // the member's profile the form starts from
        GlobalContext.get().get<SettingsRepository>().savePersonalData(PersonalData("Alex", "Member", null,
            "1990-04-12", 0, PersonalMeasurements(178.0, 0.0), activityLevel = 2, fitnessGoal = 1, workoutSchedule = 1))
        // the diary's card when the member has no diet yet and may generate one
        val intent = Intent(context, DietActivity::class.java).putExtras(Bundle().apply {
            // Both flags are set: consent first, then the form for a member with no diet.
            putParcelable("dietDay", DietViewData(requestLOPD = true, generateDiet = true))
        })
        val controller = Robolectric.buildActivity(DietActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as DietLOPDFragment

        fragment.binding.button.performClick()
        // The loop stops either at the destination or after 10 s without failing; the assertions
        // below report a timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.generateDietFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Each pass idles the main looper so results from the background thread reach the UI.
            ShadowLooper.idleMainLooper()
        }

        assertTrue(backend.diet.hasAcceptedLopd(MEMBER))
        assertEquals(R.id.generateDietFragment, host.navController.currentDestination?.id)
    }
}

/*
 * Robolectric tests fill in ManualRegisterWeightActivity's form by typing into its EditTexts and
 * clicking save, then check what BackendStandIn recorded in profile.manualWeighings under the
 * signed-in username. Before each test, setUp starts a new backend and signs in. After each test,
 * tearDown stops the backend and Koin. Two tests change the member's settings on the backend and
 * call SettingsRepository.updateSettings before open(), so that the activity is built with those
 * settings already stored.
 */
package com.zalnerix.health.ui.activities

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.repository.SettingsRepository
import com.google.android.material.textfield.TextInputLayout
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import kotlinx.coroutines.runBlocking
import com.proyecto.elcomplex.tgcustom.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import testing.signIn

/** A weighing by hand: the member types a weighing in; it is checked and sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class ManualRegisterWeightActivityTest {

    private lateinit var backend: BackendStandIn
    private lateinit var username: String
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        // The username that signIn returns is the key into the backend's weighing maps, and every
        // assertion looks it up.
        username = signIn(backend, context)
    }

    @After
    fun tearDown() {
        backend.stop()
        // stopKoin clears the global context that the tests read through GlobalContext.get(), so
        // the next test's sign-in does not find objects left from this one.
        stopKoin()
    }

    /**
     * setup() takes the activity through create, start and resume, so the form is ready for typing
     * when this returns.
     */
    private fun open(): ManualRegisterWeightActivity =
        Robolectric.buildActivity(ManualRegisterWeightActivity::class.java, Intent(context, ManualRegisterWeightActivity::class.java))
            .setup().get()

    /**
     * setText replaces any earlier text, and emptyWeightCannotBeSaved relies on that. The !! fails
     * the test if the id is not in the layout.
     */
    private fun ManualRegisterWeightActivity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * The click is followed by polling. Each round idles the main looper so posted UI work runs,
     * and it returns as soon as the backend holds a weighing for username. Otherwise it sleeps 50
     * ms, for at most 40 rounds, which is about 2 s of sleeping. When nothing is sent, as in the
     * refusal test, it waits the full time, and the final idle runs any UI work still pending.
     */
    private fun ManualRegisterWeightActivity.save() {
        findViewById<Button>(R.id.btn_save)!!.performClick()
        repeat(40) {
            ShadowLooper.idleMainLooper()
            if (!backend.profile.manualWeighings[username].isNullOrEmpty()) return
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun typedWeighingIsSent() {
        val activity = open()
        activity.type(R.id.et_health_weight_information, "72.5")
        activity.type(R.id.et_height_internacional_information, "180")
        // Body fat is typed with a comma, and the test expects 18.5 below, so the form reads a
        // comma as the decimal separator here.
        activity.type(R.id.et_health_percentage_grease_information, "18,5")
        activity.save()

        // single() fails on zero or on more than one recorded weighing, so a duplicate send would
        // fail the test too.
        val sent = backend.profile.manualWeighings[username]!!.single()
        assertEquals(72.5, sent["weight"].asDouble, 0.0)
        assertEquals(180, sent["height"].asInt)
        assertEquals(18.5, sent["bodyFat"].asDouble, 0.0)
        // the form's date (today, in the centre's pattern) goes as yyyy-MM-dd
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), sent["birthdate"].asString)
    }

    @Test
    fun emptyWeightCannotBeSaved() {
        val activity = open()
        activity.type(R.id.et_health_weight_information, "72")
        // Typing and then clearing checks a change back to empty, not only the initial empty
        // field.
        activity.type(R.id.et_health_weight_information, "")

        // Only the button's enabled state is checked, and no click is made.
        assertFalse(activity.findViewById<Button>(R.id.btn_save)!!.isEnabled)
    }

    @Test
    fun impossibleValuesAreRefusedAndNothingSent() {
        val activity = open()
        // An out-of-range weight and BMI are both typed. Each field gets its own error, while body
        // fat, left empty, gets none.
        activity.type(R.id.et_health_weight_information, "500")
        activity.type(R.id.et_health_imc_information, "90")
        activity.save()

        assertNotNull(activity.findViewById<TextInputLayout>(R.id.til_health_weight)!!.error)
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.til_health_imc)!!.error)
        assertNull(activity.findViewById<TextInputLayout>(R.id.til_health_percentage_grease)!!.error)
        // The save above used its full polling time, because no weighing ever arrives.
        assertTrue(backend.profile.manualWeighings[username].isNullOrEmpty())
    }

    @Test
    fun imperialMemberTypesPoundsAndFeet() {
        // the centre's imperial units, with the member's settings the app fetches and stores
        backend.members.getValue(username).let {
            it.settings = it.settings.copy(regionalConfiguration = RegionalConfigurationDataSettings("in", "lb", "ft", "MM/dd/yyyy", 1))
        }
        // updateSettings suspends, so it runs under runBlocking. It must finish before open() so
        // the form is built with the imperial settings.
        runBlocking { GlobalContext.get().get<SettingsRepository>().updateSettings() }
        val activity = open()
        activity.type(R.id.et_health_weight_information, "176.37")
        activity.type(R.id.et_health_height_feet_information, "5")
        activity.type(R.id.et_health_height_inches_information, "11")
        activity.save()

        val sent = backend.profile.manualWeighings[username]!!.single()
        // Worked number: 176.37 lb × 0.45359237 ≈ 80.0 kg, within 0.01. 5 ft 11 in is 71 in × 2.54
        // = 180.34 cm, which is sent as the integer 180.
        assertEquals(80.0, sent["weight"].asDouble, 0.01)
        assertEquals(180, sent["height"].asInt)
    }

    @Test
    fun aCentreWhoseDayIsAheadSavesTheDateItPrefilled() {
        // the centre (UTC+14) is always a day ahead of the device (UTC-11)
        backend.members.getValue(username).let { it.settings = it.settings.copy(timeZone = TimeZoneData("Pacific/Kiritimati")) }
        runBlocking { GlobalContext.get().get<SettingsRepository>().updateSettings() }
        // The device zone is saved and then restored in finally, so later tests in the same JVM
        // run in it even if an assertion here fails.
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"))
        try {
            val activity = open()
            activity.type(R.id.et_health_weight_information, "72.5")
            activity.save()

            assertNull(activity.findViewById<TextInputLayout>(R.id.til_health_date)!!.error)
            // ?.size makes a missing entry compare as null against 1 and fail the assertion,
            // instead of throwing.
            assertEquals(1, backend.profile.manualWeighings[username]?.size)
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }
}

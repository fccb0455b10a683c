/*
 * Checks the fit sync service end to end. Data points and sessions added to FitnessStandIn are
 * what the service reads, and backend.profile.deviceDays, keyed by device id and then by day
 * string, is what it has sent. sync() creates the service, invokes its onHandleWork with the sync
 * action, and then polls a condition. registerDevice must run before sync() for the service to
 * find a stored device id; otherwise it sends nothing.
 */
package com.zalnerix.health.services

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.prefs.DeviceIdPreferences
import app.repository.healthsync.SyncDataFitRepository
import com.google.android.gms.fitness.FitnessStandIn
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import testing.signIn

/** The tracker's days are read, summed per day and sent to the backend by the sync service. */
@RunWith(RobolectricTestRunner::class)
class SyncDataFitServiceTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Builds the day keys the assertions expect, in the default locale and time zone.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signIn(backend, context)
        // FitnessStandIn holds shared state, so it is cleared on both sides of every test.
        FitnessStandIn.clear()
    }

    @After
    fun tearDown() {
        FitnessStandIn.clear()
        backend.stop()
        stopKoin()
    }

    /** Registers this device the way the profile does, and keeps its id. */
    private fun registerDevice(): String {
        val repository = GlobalContext.get().get<SyncDataFitRepository>()
        // registerDeviceId suspends, hence runBlocking. The id it leaves in lastRegisteredId is
        // then saved in DeviceIdPreferences.
        runBlocking { repository.registerDeviceId() }
        return repository.lastRegisteredId!!.also { DeviceIdPreferences(context).setDeviceId(it) }
    }

    /**
     * For example, yesterdayAt(9) gives 09:00 yesterday in local time, keeping the current seconds
     * and milliseconds. The hours used here all stay within yesterday's date.
     */
    private fun yesterdayAt(hour: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
    }.timeInMillis

    /**
     * Each point covers one minute starting at the given time.
     */
    private fun point(type: DataType, field: Field, at: Long, value: Number) =
        FitnessStandIn.addDataPoint(DataPoint(type, at, at + 60_000, mapOf(field to value)))

    /** Runs the service's work the way JobIntentService hands it the launcher's intent. */
    private fun sync(until: () -> Boolean) {
        // create() runs onCreate. onHandleWork is protected, so it is reached by reflection with
        // the action the launcher uses.
        val service = Robolectric.buildService(SyncDataFitService::class.java).create().get()
        SyncDataFitService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent(context, SyncDataFitService::class.java).setAction("sync_data_fit_action"))
        // Polls up to 100 times at 50 ms and returns at the first true; a timeout does not fail
        // here, the assertions do.
        repeat(100) { if (until()) return; Thread.sleep(50) }
    }

    @Test
    fun trackedDaysAreSummedAndSent() {
        val device = registerDevice()
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(9), 3000)
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(18), 2000)
        point(DataType.TYPE_MOVE_MINUTES, Field.FIELD_DURATION, yesterdayAt(9), 25)
        point(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, yesterdayAt(9), 3500)
        point(DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, yesterdayAt(9), 70)
        point(DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, yesterdayAt(10), 81)
        // The sleep session runs from 01:00 to 08:00, which is 7 h, or the 420 minutes expected as
        // timeSleep; the running session adds nothing to it.
        FitnessStandIn.addSession(Session("sleep.deep", yesterdayAt(1), yesterdayAt(8)))
        FitnessStandIn.addSession(Session("running", yesterdayAt(18), yesterdayAt(19)))
        point(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, yesterdayAt(18), 310.4)

        sync { backend.profile.deviceDays[device].orEmpty().isNotEmpty() }

        val days = backend.profile.deviceDays[device]!!
        val yesterday = days[day.format(yesterdayAt(12))]!!
        // 3000 + 2000 steps from the two points.
        assertEquals(5000, yesterday["steps"].asInt)
        assertEquals(25, yesterday["minutes"].asInt)
        // 3500 recorded is expected as 3.5, that is, divided by 1000.
        assertEquals(3.5, yesterday["distance"].asDouble, 0.001)
        assertEquals(76, yesterday["lpm"].asInt) // 75.5 rounded
        // 310.4 is expected back as exactly 310.0.
        assertEquals(310.0, yesterday["calories"].asDouble, 0.0)
        assertEquals(420, yesterday["timeSleep"].asInt)
        assertEquals(device, yesterday["deviceId"].asString)
        // today has no data: not sent
        assertEquals(setOf(day.format(yesterdayAt(12))), days.keys)
    }

    @Test
    fun daysAlreadySyncedWholeAreNotSentAgain() {
        val device = registerDevice()
        val yesterday = day.format(yesterdayAt(12))
        // Yesterday is pre-seeded with 100 steps as an already-synced day.
        backend.profile.deviceDays[device] = java.util.concurrent.ConcurrentHashMap(
            mapOf(yesterday to com.google.gson.JsonParser.parseString("{\"day\":\"$yesterday\",\"steps\":100}").asJsonObject)
        )
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(9), 3000)
        val now = System.currentTimeMillis()
        // One second before now, so this point falls on today's key.
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, now - 1000, 1200)

        // Waits until today's entry sits beside yesterday's.
        sync { backend.profile.deviceDays[device]!!.size == 2 }

        val days = backend.profile.deviceDays[device]!!
        // Still 100, not the 3000 now recorded, so the already-synced day was not sent again.
        assertEquals(100, days[yesterday]!!["steps"].asInt)
        assertEquals(1200, days[day.format(now)]!!["steps"].asInt)
    }

    @Test
    fun theDaysAreSentBeforeTheWorkCallReturns() {
        val device = registerDevice()
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(9), 3000)

        // once the work call returns the system may stop the service: the upload must be done
        sync { true }

        assertEquals(3000, backend.profile.deviceDays[device].orEmpty()[day.format(yesterdayAt(12))]?.get("steps")?.asInt)
    }

    @Test
    fun noStoredDeviceMeansNoSync() {
        // No registerDevice call here, so no device id is stored.
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(9), 3000)

        // without a device the work call returns at once, starting no sync
        sync { true }

        assertTrue(backend.profile.deviceDays.isEmpty())
    }

    @Test
    fun deviceUnknownToTheServerIsRegisteredAgain() {
        val device = registerDevice()
        // Clearing the server's devices makes the stored id unknown to it.
        backend.profile.devices.clear()
        point(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, yesterdayAt(9), 3000)

        sync { backend.profile.devices.isNotEmpty() }

        // The run that re-registers the device sends no days.
        assertTrue(backend.profile.deviceDays.isEmpty())
        // Exactly one device is registered again, under an id other than the old one.
        assertNotEquals(device, backend.profile.devices.keys.single())
    }
}

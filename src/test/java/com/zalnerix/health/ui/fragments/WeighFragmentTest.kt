/*
 * Robolectric tests drive WeighFragment inside RegisterWeightActivity, with Bluetooth, location
 * and permissions set through shadows. setUp signs in, saves personal data, grants the three
 * permissions, enables the GPS provider and turns the adapter on, so a search can run. Each test
 * then turns off one condition or removes the scale settings. A started search shows up as the
 * count of scanCallbacks on the shadow LE scanner. Connections and readings are driven through the
 * shadow GATT's callback and by idling the main looper. The two save tests click save through the
 * compose rule and poll the backend's profile lists.
 */
package com.zalnerix.health.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ConfirmationDialog
import app.prefs.BasculeConfigPreferences
import app.prefs.SelectedCenterPreferences
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import scale.BleScaleManager
import app.ble.BleUuids
import com.pingwang.bluetoothlib.server.ELinkBleServer
import device.AiLinkScale
import java.util.UUID
import testing.MEMBER
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.health.ui.activities.RegisterWeightActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testing.resetKoinComposeDefaults
import testing.signInMember
import java.time.Duration

/**
 * Smart scale: RegisterWeightActivity (home's "weigh", RegisterWeightActivityTest) shows WeighFragment, which
 * starts the scale's search once the member's scale settings are saved, and offers a retry when the scale does
 * not answer in time; a scale found is connected, and its reading opens the "save weighing" screen where it is saved.
 * The pro scale: found by the AiLink service (ELinkBleServer, stand-in), its connection (ble.gatt.GattConnection)
 * handshakes with it (stand-in device.AiLinkScale) and its reading opens the pro "save weighing" screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeighFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new backend is started for each test, because JUnit builds a new instance of the class for
     * every test.
     */
    private val backend = BackendStandIn().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so the scanner is fetched from the adapter at each use rather than once
     * when the instance is built.
     */
    private val scanner get() =
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner

    @Before
    fun setUp() {
        signInMember(backend)
        resetKoinComposeDefaults()
        GlobalContext.get().get<SettingsRepository>().savePersonalData(
            PersonalData("Alex", "Member", null, "1990-03-15T00:00:00", 0, PersonalMeasurements(180.0, 80.0)))
        // All three permissions are granted here, and a test that needs one missing denies it
        // again after setUp.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Idling after setup runs the work posted while the activity was created, before a test
     * asserts on views or scans.
     */
    private fun openWeighing(): FragmentActivity {
        val activity = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withItsSettingsSavedTheScaleIsSearchedAndATimeoutOffersARetry() {
        // What the settings' scale screen stores once the member's scale settings are saved.
        BasculeConfigPreferences(app).setResponse(true)
        val activity = openWeighing()

        assertEquals(app.getString(R.string.txt_intructions_bascule_title),
            activity.findViewById<TextView>(R.id.header_title_double_text)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scale_progress_content)!!.visibility)
        // Exactly one registered scan callback means exactly one search has started.
        assertEquals(1, shadowOf(scanner).scanCallbacks.size)

        // No scale answers: after 35 s the weighing ends, the search stops and the member may retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36))
        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.scale_progress_content)!!.visibility)
        // WeighFragment is a child of the primary navigation fragment, and single() fails if it is
        // absent or duplicated.
        val weigh = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<WeighFragment>().single()
        // singleOrNull returns null when there is no dialog or more than one, and assertNotNull
        // turns that into a clear failure.
        val dialog = weigh.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().singleOrNull()
        assertNotNull(dialog)

        // Retry: the dialog closes and the scale is searched again.
        dialog!!.binding.coloredText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(weigh.childFragmentManager.fragments.none { it is ConfirmationDialog })
        // Back to exactly one callback: the old search stayed stopped and a new one was
        // registered.
        assertEquals(1, shadowOf(scanner).scanCallbacks.size)
    }

    @Test
    fun permissionsGrantedInTheSystemPromptStartTheWeighing() {
        BasculeConfigPreferences(app).setResponse(true)
        // Denying overrides setUp's grants, so the screen has to ask for the permissions.
        shadowOf(app).denyPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val controller = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())

        // the member grants them in the system prompt and is back on the screen
        val request = shadowOf(controller.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Pausing before the result and resuming after follows the order of a real return from the
        // system prompt.
        controller.pause()
        @Suppress("DEPRECATION")
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(scanner).scanCallbacks.size)
    }

    @Test
    fun bluetoothTurnedOnInTheSystemPromptStartsTheWeighing() {
        BasculeConfigPreferences(app).setResponse(true)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Bluetooth is switched off after setUp turned it on, so opening the screen asks the
        // system to enable it.
        shadowOf(adapter).setEnabled(false)
        val controller = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)

        // the member turns Bluetooth on there and is back on the screen
        shadowOf(adapter).setEnabled(true)
        controller.pause()
        // receiveResult looks up the request code used for that intent and delivers RESULT_OK with
        // it.
        shadowOf(controller.get()).receiveResult(prompt.intent, Activity.RESULT_OK, Intent())
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(scanner).scanCallbacks.size)
    }

    @Test
    fun locationTurnedOnInTheSettingsStartsTheWeighing() {
        BasculeConfigPreferences(app).setResponse(true)
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location is turned off while the permissions stay granted, so the activity opens the
        // location settings.
        location.setLocationEnabled(false)
        val controller = Robolectric.buildActivity(RegisterWeightActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)

        // the member turns location on there and comes back (the settings answer no result)
        location.setLocationEnabled(true)
        controller.pause()
        // The result is RESULT_CANCELED with no data, yet the search below still starts. The
        // restart therefore follows the location state, not the result code.
        shadowOf(controller.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(scanner).scanCallbacks.size)
    }

    @Test
    fun aScaleFoundIsConnectedAndItsReadingOpensTheSaveScreenWhereItIsSaved() {
        BasculeConfigPreferences(app).setResponse(true)
        // the centre chosen, as CentersRepository keeps it after the login (the classic send carries it)
        SelectedCenterPreferences(app).setCenterId("1")
        // The scale is added to the shadow scanner before openWeighing, so the search that starts
        // there finds it. The ScanResult has no scan record, an rssi of -60 and a timestamp of 0.
        val scale = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:AA:BB")
        shadowOf(scanner).addScanResult(ScanResult(scale, null, -60, 0L))
        val activity = openWeighing()

        // the search stops at the scale and the app connects to it; the scale reports it is connected
        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())
        // One BluetoothGatt on the device means the app opened exactly one connection to it.
        assertEquals(1, shadowOf(scale).bluetoothGatts.size)
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scale_progress_content)!!.visibility)
        val weigh = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<WeighFragment>().single()
        // No retry dialog is open, so the connection was not treated as a failure.
        assertTrue(weigh.childFragmentManager.fragments.none { it is ConfirmationDialog })

        // the scale sends its stable reading (80.40 kg, 500 ohm): the "save weighing" screen opens with it (callbacks3 14)
        val gatt = shadowOf(scale).bluetoothGatts.single()
        // The characteristic carries BleScaleManager.MEASUREMENT as its UUID and a notify
        // property, matching what the connection listens for.
        val reading = BluetoothGattCharacteristic(BleScaleManager.MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        @Suppress("DEPRECATION")
        reading.value = byteArrayOf(1, 0x68, 0x1F, 0xF4.toByte(), 0x01)
        @Suppress("DEPRECATION")
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, reading)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.weightDetailsFragment,
            (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
        // The connection is closed once the reading has moved the screen to weightDetailsFragment.
        assertTrue(shadowOf(gatt).isClosed)

        // saved from there: the stand-in holds the weighing
        val save = app.getString(R.string.txt_btn_save_weighing)
        // Each poll idles the main looper before searching the composed nodes for the save text,
        // for up to 5 s.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(save).performClick()
        // The wait ends once the backend has recorded a scale weighing for MEMBER, or fails after
        // 5 s.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !backend.profile.scaleWeighings[MEMBER].isNullOrEmpty() }
        assertEquals(80.4, backend.profile.scaleWeighings[MEMBER]!!.single()["weightData"].asDouble, 0.01)
    }

    @Test
    fun aProScaleHandshakesAndItsReadingOpensTheProSaveScreenWhereItIsSaved() {
        BasculeConfigPreferences(app).setResponse(true)
        // The service is created through Robolectric, and the binder from its onBind is registered
        // so that bindService for that component connects to this instance.
        val server = Robolectric.buildService(ELinkBleServer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ELinkBleServer::class.java), server.onBind(null))
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val activity = openWeighing()

        // the service's search finds a scale advertising the AiLink service FFE0 and connects to it
        val scale = adapter.getRemoteDevice("00:11:22:33:AA:CC")
        // The fake is built with the scale's address. Its service() is offered for discovery,
        // answer() replies to writes and measurement() builds a reading.
        val fake = AiLinkScale(scale.address)
        // The service's search uses the legacy LE scan callback, and single() checks that it
        // registered exactly one.
        shadowOf(adapter).leScanCallbacks.single().onLeScan(scale, -60, byteArrayOf(3, 0x03, 0xE0.toByte(), 0xFF.toByte()))
        shadowOf(Looper.getMainLooper()).idle()
        val gatt = shadowOf(scale).bluetoothGatts.single()
        // The service is added before the connection change, so service discovery after connecting
        // finds it.
        shadowOf(gatt).addDiscoverableService(fake.service())
        shadowOf(scale).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)

        // the scale answers what the connection writes (its challenge, the version request); the handshake over,
        // the request held back until then is written (0x1C)
        fun send(uuid: UUID, bytes: ByteArray) {
            val characteristic = gatt.getService(BleUuids.FFE0).getCharacteristic(uuid)
            @Suppress("DEPRECATION")
            characteristic.value = bytes
            @Suppress("DEPRECATION")
            shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
        }
        var last: ByteArray? = null
        // Twenty rounds of 100 ms give the handshake about 2 s. Only a write that differs from the
        // last one is answered, so a value that stays latest over several rounds is answered once.
        // answer() returning null means no reply.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val written = shadowOf(gatt).latestWrittenBytes
            if (written != null && !written.contentEquals(last)) {
                // The clone keeps last as its own copy of the bytes, apart from the array that
                // latestWrittenBytes returned.
                last = written.clone()
                fake.answer(written)?.let { send(BleUuids.FFE3, it) }
            }
        }
        // last!! fails the test if the connection wrote nothing within those rounds.
        assertEquals(0x1C, last!![2].toInt())

        // its reading (80.40 kg, 500 ohm) opens the pro "save weighing" screen, where it is saved
        send(BleUuids.FFE2, fake.measurement(80.4f, 500))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.weightDetailsProFragment,
            (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
        val save = app.getString(R.string.txt_btn_save_weighing)
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(save).performClick()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); !backend.profile.proWeighings[MEMBER].isNullOrEmpty() }
        val sent = backend.profile.proWeighings[MEMBER]!!.single()
        assertEquals(80.4, sent["weight"].asDouble, 0.01)
        // The sent body fat is checked only against a range, not an exact value.
        assertTrue(sent["bfr"].asDouble in 5.0..40.0)
    }

    @Test
    fun aMemberWithNoBirthdateIsAskedForItInTheScaleSettings() {
        BasculeConfigPreferences(app).setResponse(true)
        // A null birthdate replaces setUp's personal data before the screen opens.
        GlobalContext.get().get<SettingsRepository>().savePersonalData(
            PersonalData("Alex", "Member", null, null, 0, PersonalMeasurements(180.0, 80.0)))
        val activity = openWeighing()

        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())
        assertEquals(R.id.basculeConfigFragment,
            (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
        // The date field starts empty, so the member has to enter the missing birthdate.
        assertEquals("", activity.findViewById<TextView>(R.id.et_settings_bascule_date_information)!!.text.toString())
    }

    @Test
    fun withNoScaleSettingsSavedNoWeighingStartsAndTheScaleSettingsOpen() {
        // No scale settings response is saved in this test, unlike every other test here.
        val activity = openWeighing()

        assertTrue(shadowOf(scanner).scanCallbacks.isEmpty())
        assertEquals(R.id.basculeConfigFragment,
            (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
        // The international height field is shown in the scale settings form.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.et_settings_bascule_height_layout_internacional)!!.visibility)
    }
}

/*
 * Runs one weighing on a Bluetooth scale and publishes its progress as a SyncPhase paired with
 * optional WeightData. initScaleSdk must run before initBasculeMeasurementProcess, because
 * starting only reaches the scale through a manager that already exists; starting also arms a
 * MeasureTimeoutTimer. The weighing ends in one of three ways: a disconnect, a finished
 * measurement, or the timer expiring. The disconnect and finished paths cancel the timer and
 * release the manager, while the timer itself only releases the manager. The finished path posts
 * DATA with weight alone or with full body composition, depending on the user's age and height
 * from the scale config.
 */
package app.health.weight

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import app.gym.HeightLimits
import app.gym.SingleLiveEvent
import app.options.SyncPhase
import app.repository.SettingsRepository
import app.repository.healthsync.BasculeConfigFactory
import utils.recordException
import callback.ConnectionCallback
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import measure.BodyMeasurement
import measure.MeasureListener
import measure.ScaleResult
import scale.BleScaleManager
import extensions.getAgeSinceDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BasculeMeasureViewModel(
    private val context: Context,
    val basculeConfigRepository: BasculeConfigFactory,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    /**
     * Null when no weighing is active; every call through it is null-safe, so calls before
     * initScaleSdk or after stopMeasurement do nothing.
     */
    var basculeManager: BleScaleManager? = null
    /**
     * CONNECTED and FINISH always carry null; only DATA carries a WeightData.
     */
    val measureState = SingleLiveEvent<Pair<SyncPhase, WeightData?>>()

    /**
     * Does not cancel timeoutTimer; MeasureTimeoutTimer.onFinish calls this directly, and callers
     * that must stop the timer cancel it themselves first. Dropping the reference means a new
     * weighing needs initScaleSdk again.
     */
    fun stopMeasurement() {
        basculeManager?.stopMeasure()
        basculeManager?.disconnect()
        basculeManager?.release()
        basculeManager = null
    }

    var timeoutTimer: CountDownTimer? = null

    /** Ends the weighing once its reading is taken (callbacks3 CallbackDispatcher 14), so it is not used again. */
    fun resetMeasurement() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        stopMeasurement()
    }

    /** Creates the scale SDK's manager for this weighing, reporting to this view model's callbacks. */
    fun initScaleSdk(context: Context) {
        basculeManager = BleScaleManager(context, connectionCallback, measureListener)
    }

    /** Starts the weighing, ended by MeasureTimeoutTimer if no result comes within its time. */
    fun initBasculeMeasurementProcess() {
        // Cancelling first keeps an earlier timer from firing FINISH in the middle of this
        // weighing; CountDownTimer.start returns the timer itself, so it can be stored directly.
        timeoutTimer?.cancel()
        timeoutTimer = MeasureTimeoutTimer(this).start()
        // Without a prior initScaleSdk this does nothing, and the weighing can only end when the
        // timer fires FINISH.
        basculeManager?.startMeasure()
    }

    val connectionCallback = object : ConnectionCallback {
        override fun onDisconnected() {
            // Posts FINISH on every disconnect, so observers get FINISH here even if a DATA result
            // came just before.
            stopMeasurement()

            timeoutTimer?.cancel()
            timeoutTimer = null

            measureState.value = Pair(SyncPhase.FINISH, null)
        }

        override fun onConnected(device: BluetoothDevice) {
            measureState.value = Pair(SyncPhase.CONNECTED, null)
        }

        override fun onConnecting(device: BluetoothDevice) {

        }
    }

    val measureListener = object : MeasureListener {
        override fun onCountdown(time: Long) {

        }

        override fun onScanStarted() {

        }

        override fun onScanStopped() {

        }

        override fun onScaleResult(result: ScaleResult) {

        }

        override fun onMeasureFinished(measureResult: BodyMeasurement) {
            timeoutTimer?.cancel()
            timeoutTimer = null

            // The manager is released before any result is posted, so observers that react by
            // starting a new weighing find it already cleared.
            stopMeasurement()

            // Data is accepted only when water and body fat both differ from -1 (a failed reading);
            // 0 (no composition measured) keeps the weight. Otherwise observers get FINISH with no data.
            if (measureResult.water != -1.0f && measureResult.bodyFat != -1.0f) {
                var weightData: WeightData?
                var userIs18OrOlderAndHeightValid = false

                // A failure to build the config is logged with center and personal-data context
                // and treated like a missing config, which leads to the weight-only result.
                val basculeData: BasculeConfig? = try {
                    basculeConfigRepository.buildBasculeConfig()
                } catch (e: Exception) {
                    recordException(
                        e, mapOf(
                            "isNullPersonalData" to (settingsRepository.getPersonalData() == null).toString(),
                            "idTgCustom" to context.getString(R.string.idTgCustom),
                            "idCenter" to basculeConfigRepository.getCenterId(),
                            "centerName" to basculeConfigRepository.getCenterName(),
                        )
                    )
                    null
                }
                if (basculeData != null) {
                    // Age in whole years from the birthdate. An unparseable birthdate gives 0,
                    // which fails the age check.
                    val age = Date().getAgeSinceDate(basculeData.birthdate)
                    // Example: a height inside HeightLimits.height and an age of 25 give full
                    // composition; an age of 18 or a height outside the range gives weight only.
                    userIs18OrOlderAndHeightValid =
                        basculeData.height in HeightLimits.height && age >= 19
                }

                //Body composition only when the user is at least 19 and the height is within the limits of the app
                if (userIs18OrOlderAndHeightValid) {
                    // The two fields after imc are filled from visceralFat and muscleMass, so the
                    // detail screen's subcutaneous and fat-free values match those readings.
                    weightData = WeightData(
                        weight = measureResult.weight,
                        bodyFat = measureResult.bodyFat,
                        percentageWater = measureResult.water,
                        boneMass = measureResult.boneMass,
                        muscleMass = measureResult.muscleMass,
                        visceralFat = measureResult.visceralFat,
                        imc = measureResult.bmi,
                        subcutaneousFat = measureResult.visceralFat,
                        fatFreeMass = measureResult.muscleMass,
                        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date())
                    )
                    measureState.value = Pair(SyncPhase.DATA, weightData)
                } else {
                    // Only weight and timestamp are set; every composition field keeps the
                    // WeightData default.
                    weightData = WeightData(
                        weight = measureResult.weight,
                        timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.format(Date()),
                    )
                    measureState.value = Pair(SyncPhase.DATA, weightData)
                }
            } else {
                measureState.value = Pair(SyncPhase.FINISH, null)
            }
        }

        override fun onMeasuring(result: BodyMeasurement) {

        }

        override fun onMeasureStarted() {

        }

        override fun onMeasureStopped() {

        }

        override fun onTimeout() {

        }
    }
}

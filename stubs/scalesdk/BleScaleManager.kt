package scale

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import callback.ConnectionCallback
import measure.BodyMeasurement
import measure.MeasureListener
import java.util.UUID

/**
 * Stand-in for the classic smart scale SDK's manager (vendor SDK, not served). It does the
 * Bluetooth part with the platform's calls: startMeasure scans for a scale, connects to the first one
 * found and reports connecting/connected/disconnected to [connectionCallback]. The vendor's part, its measuring
 * protocol, as a stand-in: once connected it subscribes to the scale's [MEASUREMENT] notifications; a frame
 * (flag byte, 1 = stable; weight in 10 g units and impedance in ohms, unsigned 16-bit little-endian) is a reading
 * in progress ([MeasureListener.onMeasuring]) or, stable, the finished body measurement the SDK computes from
 * the weight and impedance ([MeasureListener.onMeasureFinished]).
 */
@SuppressLint("MissingPermission")
class BleScaleManager(
    private val context: Context,
    private var connectionCallback: ConnectionCallback?,
    private var measureListener: MeasureListener?,
) {
    private var gatt: BluetoothGatt? = null
    private var scanning = false

    private val adapter get() =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectionCallback?.onConnected(gatt.device)
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionCallback?.onDisconnected()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            gatt.getService(SERVICE)?.getCharacteristic(MEASUREMENT)?.let { gatt.setCharacteristicNotification(it, true) }
        }

        @Deprecated("the platform's older form; the newer one forwards to it")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val frame = characteristic.value ?: return
            if (characteristic.uuid != MEASUREMENT || frame.size < 5) return
            val weight = ((frame[1].toInt() and 0xFF) or ((frame[2].toInt() and 0xFF) shl 8)) / 100f
            val impedance = (frame[3].toInt() and 0xFF) or ((frame[4].toInt() and 0xFF) shl 8)
            if (frame[0].toInt() != 1) measureListener?.onMeasuring(BodyMeasurement(weight))
            else measureListener?.onMeasureFinished(bodyMeasurement(weight, impedance))
        }
    }

    /** The body composition from the weight and impedance (a fat-free mass falling as the impedance rises). */
    private fun bodyMeasurement(weight: Float, impedance: Int): BodyMeasurement {
        if (impedance == 0) return BodyMeasurement(weight)
        val fatFree = (weight * 0.9f - impedance * 0.02f).coerceIn(weight * 0.5f, weight * 0.95f)
        val fat = weight - fatFree
        return BodyMeasurement(
            weight = weight,
            bodyFat = fat * 100f / weight,
            water = fatFree * 0.73f * 100f / weight,
            boneMass = fatFree * 0.05f,
            muscleMass = fatFree * 0.9f,
            visceralFat = fat / 3f,
        )
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            if (gatt != null) return
            stopScan()
            val device: BluetoothDevice = result.device
            connectionCallback?.onConnecting(device)
            gatt = device.connectGatt(context, false, gattCallback)
        }
    }

    /** Scans for the scale; the measurement starts once it is connected. */
    fun startMeasure() {
        val scanner = adapter?.bluetoothLeScanner ?: return
        // set first: a scale already in range may be reported within startScan, and its result stops the scan
        scanning = true
        scanner.startScan(scanCallback)
        measureListener?.onScanStarted()
        measureListener?.onMeasureStarted()
    }

    fun stopMeasure() {
        stopScan()
        measureListener?.onMeasureStopped()
    }

    fun disconnect() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    /** Drops the callbacks: nothing is reported after release. */
    fun release() {
        connectionCallback = null
        measureListener = null
    }

    private fun stopScan() {
        if (!scanning) return
        scanning = false
        adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        measureListener?.onScanStopped()
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")
        val MEASUREMENT: UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")
    }
}

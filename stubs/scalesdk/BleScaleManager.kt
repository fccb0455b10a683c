package scale

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import callback.ConnectionCallback
import measure.MeasureListener

/**
 * Stand-in (P11) for the classic smart scale SDK's manager (vendor SDK, not served). It does the
 * Bluetooth part with the platform's calls: startMeasure scans for a scale, connects to the first one
 * found and reports connecting/connected/disconnected to [connectionCallback]; the vendor's measuring
 * protocol is not reproduced, so no measurement reaches [measureListener] from a device.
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
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connectionCallback?.onDisconnected()
            }
        }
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
}

package com.pingwang.bluetoothlib.server

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.ble.BleListeners
import app.tasks2.DispatchTask
import ble.gatt.GattConnection
import ble.server.ScanCallbackFilter
import listener.ConnectionCallback
import listener.DataListener
import listener.StateListener
import model.ValueEntry
import java.util.UUID

/**
 * Stand-in for the AiLink/ELink Bluetooth service (com.pingwang.bluetoothlib, not served): the
 * bound service the pro scale's ScaleManager talks through. A bound client gets it from [BindServer].
 * [startScan] searches for devices advertising one of the services [D] (the platform's LE scan through the SDK's
 * callback, ble.server.ScanCallbackFilter); each one found goes to [scanListener] ([f], app.tasks2.DispatchTask 4).
 * [connect] connects to one (the platform's GATT); once its services are found the SDK's connection
 * (ble.gatt.GattConnection) handshakes with it. The listeners of app.ble.BleListeners are told when the device is
 * ready (its firmware version read: [ConnectionCallback.onVersion]) and of the data it sends ([StateListener]).
 * `d()` (its obfuscated name) ends its scans and connections.
 */
@SuppressLint("MissingPermission")
class ELinkBleServer : Service() {

    inner class BindServer : Binder() {
        val server: ELinkBleServer get() = this@ELinkBleServer
    }

    /** Told of each scanned device's record (app.tasks2.DispatchTask kind 4). */
    fun interface ScanListener {
        fun onScanRecord(record: scan.BleScanRecord?)
    }

    private val binder = BindServer()

    private val handler = Handler(Looper.getMainLooper())

    /** The scan's listener, if one is set. */
    var scanListener: ScanListener? = null

    /** True until [d] ends the service's Bluetooth work. */
    var running = true
        private set

    /** The scan's mode, handed to each record found. */
    @JvmField
    var L: Int = 0

    /** The services a device found must advertise one of (none: every device). */
    @JvmField
    var D: Array<UUID>? = null

    /** The connection to the device, once its services are found. */
    var connection: GattConnection? = null
        private set

    private var scanCallback: ScanCallbackFilter? = null

    private val adapter get() = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    override fun onBind(intent: Intent?): IBinder = binder

    @Suppress("DEPRECATION")
    fun startScan(services: Array<UUID>?) {
        D = services
        scanCallback = ScanCallbackFilter(this).also { adapter.startLeScan(it) }
    }

    @Suppress("DEPRECATION")
    private fun stopScan() {
        scanCallback?.let { adapter.stopLeScan(it) }
        scanCallback = null
    }

    /** A device found by the scan (ble.server.ScanCallbackFilter). */
    fun f(record: scan.BleScanRecord) {
        handler.post(DispatchTask(4, this, record))
    }

    fun connect(device: BluetoothDevice) {
        stopScan()
        device.connectGatt(this, false, gattCallback)
    }

    private val listeners get() = BleListeners.Holder.instance.listeners.toList()

    /** What the connection reports: the device's data and, once it is ready, its firmware version. */
    private val deviceListener = object : StateListener, DataListener {
        override fun onNotifyData(characteristicId: String, data: ByteArray, code: Int) {
            listeners.filterIsInstance<StateListener>().forEach { it.onNotifyData(characteristicId, data, code) }
        }

        override fun onDataList(list: List<ValueEntry>) {
        }

        override fun onVersion(version: String) {
            listeners.filterIsInstance<ConnectionCallback>().forEach { it.onVersion(version) }
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connection?.disconnect(false)
                connection = null
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            connection = GattConnection(gatt, gatt.device.address).also {
                it.stateListener = deviceListener
                it.dataListener = deviceListener
            }
        }

        /** Handed on through the main thread, as the platform calls back once the write is done (never inside it). */
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            handler.post { connection?.advanceDescriptorQueue(descriptor) }
        }

        @Deprecated("the platform's older form; the newer one forwards to it")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            connection?.onCharacteristic(characteristic)
        }
    }

    fun d() {
        running = false
        stopScan()
        connection?.disconnect(true)
        connection = null
    }

    companion object {
        /** The SDK's scan flag (ble.server.ScanCallbackFilter reads it). */
        @JvmField
        var V: Int = 0
    }
}

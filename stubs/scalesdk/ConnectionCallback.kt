package callback

import android.bluetooth.BluetoothDevice

/** Stand-in for the classic scale SDK's connection callback, as BasculeMeasureViewModel implements it. */
interface ConnectionCallback {
    fun onDisconnected()
    fun onConnected(device: BluetoothDevice)
    fun onConnecting(device: BluetoothDevice)
}

package scan

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import java.util.UUID

/**
 * Stand-in for the AiLink SDK's scan record (not served): a device found by ELinkBleServer's scan
 * (ble.server.ScanCallbackFilter) with the service UUIDs its advertisement lists (16- and 128-bit, complete or
 * not: AD types 2, 3, 6, 7), which the scan's UUID filter is checked against; [mode] is the server's scan mode.
 */
class BleScanRecord(@JvmField val device: BluetoothDevice, record: ByteArray, @JvmField val mode: Int) {

    @JvmField
    val serviceUuids: List<ParcelUuid>? = parseServiceUuids(record)

    private fun parseServiceUuids(record: ByteArray): List<ParcelUuid>? {
        val uuids = mutableListOf<ParcelUuid>()
        var i = 0
        while (i < record.size) {
            val length = record[i].toInt() and 0xFF
            if (length == 0 || i + length >= record.size) break
            val type = record[i + 1].toInt() and 0xFF
            val size = if (type == 2 || type == 3) 2 else if (type == 6 || type == 7) 16 else 0
            var j = i + 2
            while (size > 0 && j + size <= i + 1 + length) {
                val bytes = record.copyOfRange(j, j + size).reversedArray()
                uuids += ParcelUuid(
                    if (size == 2) UUID.fromString(String.format("0000%02X%02X-0000-1000-8000-00805F9B34FB", bytes[0], bytes[1]))
                    else UUID(toLong(bytes, 0), toLong(bytes, 8))
                )
                j += size
            }
            i += length + 1
        }
        return uuids.ifEmpty { null }
    }

    private fun toLong(bytes: ByteArray, from: Int) =
        (from until from + 8).fold(0L) { acc, k -> (acc shl 8) or (bytes[k].toLong() and 0xFF) }
}

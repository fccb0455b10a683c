package device

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import app.ble.BleUuids
import codec.ImageResourcesKt
import com.pinwang.ailinkble.AiLinkPwdUtil

/**
 * Stand-in for an AiLink body-fat scale's side of the AiLink protocol (the vendor's firmware and SDK,
 * not served), for the pro scale's weighing: its GATT table ([service]: FFE0 with FFE1 write, FFE2 notify, FFE3
 * write/notify), its [answer] to what ble.gatt.GattConnection writes (the handshake's challenge: the challenge
 * encrypted, AiLinkPwdUtil; the firmware version request: its version) and the [measurement] frame it sends for a
 * weight and an impedance (A7, command id 0x000E: stable flag 2, weight in 10 g, impedance in ohm, encrypted with
 * the key its [address] gives, as codec.ImageResourcesKt reads it).
 */
class AiLinkScale(private val address: String) {

    fun service(): BluetoothGattService = BluetoothGattService(BleUuids.FFE0, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(BleUuids.FFE1, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0))
        addCharacteristic(notifying(BleUuids.FFE2, BluetoothGattCharacteristic.PROPERTY_NOTIFY))
        addCharacteristic(notifying(BleUuids.FFE3, BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE))
    }

    private fun notifying(uuid: java.util.UUID, properties: Int) = BluetoothGattCharacteristic(uuid, properties, 0).apply {
        addDescriptor(BluetoothGattDescriptor(BleUuids.CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
    }

    /** The scale's reply to [written], or null when it sends none. */
    fun answer(written: ByteArray): ByteArray? {
        if (written.size == 20 && written[0] == 0xA6.toByte() && written[1].toInt() == 17 && written[2].toInt() == 0x23) {
            return ImageResourcesKt.buildPacket(0x24, AiLinkPwdUtil.encrypt(ImageResourcesKt.decryptPayload(written), false))
        }
        if (written.size >= 5 && written[0] == 0xA6.toByte() && written[2].toInt() == 0x0E) {
            return frame(byteArrayOf(0x0E, 'B'.code.toByte(), 'M'.code.toByte(), 1, 2, 10, 1, 24, 5, 20))
        }
        return null
    }

    fun measurement(weightKg: Float, impedanceOhm: Int): ByteArray {
        val weight = Math.round(weightKg * 100)
        val code = byteArrayOf(0, 0x0E)
        val data = ImageResourcesKt.encryptFrame(code, byteArrayOf(
            2, (weight shr 8).toByte(), weight.toByte(), (impedanceOhm shr 8).toByte(), impedanceOhm.toByte()
        ), address)
        val out = byteArrayOf(0xA7.toByte(), code[0], code[1], data.size.toByte()) + data + byteArrayOf(0, 0x7A)
        out[out.size - 2] = (1 until out.size - 2).fold(0) { sum, i -> sum + out[i] }.toByte()
        return out
    }

    /** A module frame: A6, length, data, checksum, 6A. */
    private fun frame(data: ByteArray): ByteArray {
        val out = byteArrayOf(0xA6.toByte(), data.size.toByte()) + data + byteArrayOf(0, 0x6A)
        out[out.size - 2] = (1 until out.size - 2).fold(0) { sum, i -> sum + out[i] }.toByte()
        return out
    }
}

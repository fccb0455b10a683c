// Stand-in for the unserved AiLink BLE SDK: a write whose bytes are encrypted before
// they are sent (ble.gatt.GattConnection tells it apart; nothing in the app queues one).
package ble.gatt;

public final class EncryptedCommand extends WriteCommand {
}

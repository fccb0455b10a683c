// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class ShortPacketEvent extends ModuleReply {
    public ShortPacketEvent(int kind, ResponseDispatcher rd, byte[] data) {
        super(rd);
    }
}

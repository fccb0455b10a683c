// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class ShortDataEvent extends ModuleReply {
    public ShortDataEvent(int kind, ResponseDispatcher rd, byte[] data) {
        super(rd);
    }
}

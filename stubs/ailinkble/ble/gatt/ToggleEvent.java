// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class ToggleEvent extends ModuleReply {
    public ToggleEvent(ResponseDispatcher rd, byte[] data, int low, int high, int level) {
        super(rd);
    }
}

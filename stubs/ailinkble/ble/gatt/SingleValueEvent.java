// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class SingleValueEvent extends ModuleReply {
    public SingleValueEvent(ResponseDispatcher rd, int value) {
        super(rd);
    }
}

// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class SingleEvent extends ModuleReply {
    public SingleEvent(int value, int kind, ResponseDispatcher rd) {
        super(rd);
    }
}

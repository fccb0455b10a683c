// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class PairEvent extends ModuleReply {
    public PairEvent(ResponseDispatcher rd, int first, int second, int kind) {
        super(rd);
    }
}

// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class FlagEvent extends ModuleReply {
    public FlagEvent(ResponseDispatcher rd, boolean flag) {
        super(rd);
    }
}

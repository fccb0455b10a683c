// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class StatusEvent extends ModuleReply {
    public StatusEvent(ResponseDispatcher rd, int cmd, int status) {
        super(rd);
    }
}

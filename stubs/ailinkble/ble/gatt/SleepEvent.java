// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class SleepEvent extends ModuleReply {
    public SleepEvent(ResponseDispatcher rd, int flag, int time, int disconnect, int extra) {
        super(rd);
    }
}

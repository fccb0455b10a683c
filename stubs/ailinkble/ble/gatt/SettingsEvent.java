// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class SettingsEvent extends ModuleReply {
    public SettingsEvent(ResponseDispatcher rd, int status, StringBuilder time, int first, int second, int third) {
        super(rd);
    }
}

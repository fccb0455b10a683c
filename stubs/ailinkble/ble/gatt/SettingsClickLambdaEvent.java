// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class SettingsClickLambdaEvent extends ModuleReply {
    public SettingsClickLambdaEvent(int value, int kind, ResponseDispatcher rd) {
        super(rd);
    }
}

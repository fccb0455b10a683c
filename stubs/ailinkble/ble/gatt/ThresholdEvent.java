// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class ThresholdEvent extends ModuleReply {
    public ThresholdEvent(ResponseDispatcher rd, int first, int second, int third) {
        super(rd);
    }
}

// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package ble.gatt;

public final class PlaceMapHost extends ModuleReply {
    public PlaceMapHost(ResponseDispatcher rd, int cmd, String first, String second, String third) {
        super(rd);
    }
}

// Stand-in for the unserved AiLink BLE SDK: what a connection's ResponseDispatcher reports
// to it (ble.gatt.GattConnection implements it).
package listener;

public interface ConnectionCallback {
    void onVersion(String version);
}

// Stand-in for the unserved AiLink BLE SDK: told of each read/write/notify operation
// (ble.gatt.GattConnection only tests that one is set).
package listener;

public interface OperationListener {
}

// Stand-in for the unserved AiLink BLE SDK: told when the handshake times out
// (ble.gatt.GattConnection only tests that one is set).
package listener;

public interface HandshakeListener {
}

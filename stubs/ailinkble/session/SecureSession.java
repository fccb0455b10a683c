// Stand-in for the unserved AiLink BLE SDK: a device's handshake state, kept by address
// in app.ble.BleUuids.cache between connections; [enabled] = whether the connection handshakes first.
package session;

public final class SecureSession {
    public final boolean enabled;

    public SecureSession(boolean enabled) {
        this.enabled = enabled;
    }
}

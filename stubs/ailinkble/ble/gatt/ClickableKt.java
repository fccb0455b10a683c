// Stand-in for the unserved AiLink BLE SDK's command builder (under its R8 name):
// ble.gatt.GattConnection asks it, after the version request, for the request queued until the handshake ends:
// the module's clock (command 0x1C, answered by the 0x1C reply GattConnection's handleCommand reads).
package ble.gatt;

public final class ClickableKt {
    private static final ClickableKt INSTANCE = new ClickableKt();

    private ClickableKt() {
    }

    public static ClickableKt instance() {
        return INSTANCE;
    }

    public static byte[] buildRequest() {
        return new byte[]{0x1C};
    }
}

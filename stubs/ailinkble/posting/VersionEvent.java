// Stand-in for the unserved AiLink BLE SDK: the module's firmware version reply
// (command 0x0E) that ble.gatt.GattConnection's handleCommand builds; the dispatcher's callback (the connection) is told it.
package posting;

import ble.gatt.ModuleReply;
import ble.gatt.ResponseDispatcher;

public final class VersionEvent extends ModuleReply {
    private final CharSequence version;

    public VersionEvent(int kind, ResponseDispatcher rd, CharSequence version) {
        super(rd);
        this.version = version;
    }

    @Override
    public void run() {
        if (dispatcher.callback != null) {
            dispatcher.callback.onVersion(version.toString());
        }
    }
}

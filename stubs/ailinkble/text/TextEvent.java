// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package text;

import ble.gatt.ModuleReply;
import ble.gatt.ResponseDispatcher;

public final class TextEvent extends ModuleReply {
    public TextEvent(int kind, ResponseDispatcher rd, CharSequence text) {
        super(rd);
    }
}

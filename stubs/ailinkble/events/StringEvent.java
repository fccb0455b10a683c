// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package events;

import ble.gatt.ModuleReply;
import ble.gatt.ResponseDispatcher;

public final class StringEvent extends ModuleReply {
    public StringEvent(int kind, ResponseDispatcher rd, StringBuilder text) {
        super(rd);
    }
}

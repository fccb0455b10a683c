// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package events;

import ble.gatt.ModuleReply;
import ble.gatt.ResponseDispatcher;

public final class ModeEvent extends ModuleReply {
    public ModeEvent(int mode, int kind, ResponseDispatcher rd) {
        super(rd);
    }
}

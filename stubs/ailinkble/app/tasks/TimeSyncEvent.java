// Stand-in for the unserved AiLink BLE SDK: a module reply (ble.gatt.ModuleReply) that
// ble.gatt.GattConnection's handleCommand builds.
package app.tasks;

import ble.gatt.ModuleReply;
import ble.gatt.ResponseDispatcher;

public final class TimeSyncEvent extends ModuleReply {
    public TimeSyncEvent(int status, int kind, ResponseDispatcher rd, Object time) {
        super(rd);
    }
}

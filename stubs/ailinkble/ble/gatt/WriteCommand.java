// Stand-in for the unserved AiLink BLE SDK: a write to the module's command
// characteristic (FFE3 of service FFE0); [framed] ones are sent as A6 frames (GattConnection's sendByNewDevice).
package ble.gatt;

import app.ble.BleUuids;

public class WriteCommand extends GattCommand {
    public boolean framed;

    public WriteCommand() {
        super(null, BleUuids.FFE3, 2, BleUuids.FFE0);
    }

    public WriteCommand(byte[] data) {
        this();
        this.data = data;
        this.framed = true;
    }
}

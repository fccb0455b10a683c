// Stand-in for the unserved AiLink BLE SDK: one operation ble.gatt.GattConnection queues
// for its device: the bytes, the characteristic and service, the operation (1 read, 2 write, 3 RSSI, 4 notify,
// 5 MTU) and whether it goes before the queued ones.
package ble.gatt;

import java.util.UUID;

public class GattCommand {
    public byte[] data;
    public UUID characteristicUuid;
    public int operation;
    public UUID serviceUuid;
    public boolean urgent;

    public GattCommand() {
    }

    public GattCommand(byte[] data, UUID characteristicUuid, int operation, UUID serviceUuid) {
        this.data = data;
        this.characteristicUuid = characteristicUuid;
        this.operation = operation;
        this.serviceUuid = serviceUuid;
    }
}

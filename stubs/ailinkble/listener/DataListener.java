// Stand-in for the unserved AiLink BLE SDK: told of a device's value lists and its firmware
// version (ble.gatt.GattConnection implements it and forwards to its own dataListener).
package listener;

import java.util.List;

import model.ValueEntry;

public interface DataListener {
    void onDataList(List<ValueEntry> list);

    void onVersion(String version);
}

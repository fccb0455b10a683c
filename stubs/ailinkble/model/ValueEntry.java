// Stand-in for the unserved AiLink BLE SDK: one value a device reports (a kind, its id
// and the bits set), as ble.gatt.GattConnection's handleCommand lists them.
package model;

import java.util.List;

public final class ValueEntry {
    public final int kind;
    public final String id;
    public final List<Integer> values;

    public ValueEntry(int kind, String id, List<Integer> values) {
        this.kind = kind;
        this.id = id;
        this.values = values;
    }
}

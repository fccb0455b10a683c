/*
 * Filters legacy BLE scan results for an ELinkBleServer. Each callback with a device and a scan
 * record is wrapped in a BleScanRecord and passed to the server's f. When the server's D array is
 * non-empty, records whose advertised service UUIDs match none of its entries are dropped first.
 */
package ble.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import com.pingwang.bluetoothlib.server.ELinkBleServer;

import java.util.List;
import java.util.UUID;

import scan.BleScanRecord;

public final class ScanCallbackFilter implements BluetoothAdapter.LeScanCallback {
    public final ELinkBleServer server;

    public ScanCallbackFilter(ELinkBleServer storedValue) {
        this.server = storedValue;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        ELinkBleServer this_ = server;
        int flag = ELinkBleServer.V;

        this_.getClass();
        if (bluetoothDevice == null) {
            return;
        }
        if (scanRecord == null) {
            return;
        }

        BleScanRecord record = new BleScanRecord(bluetoothDevice,scanRecord, this_.L);

        // With a UUID filter set, only devices advertising one of the filtered services are passed on
        if((this_.D != null) && (this_.D.length > 0)) {
            List<ParcelUuid> parcelUuidList = record.serviceUuids;

            // While a filter is set, a record that advertises no service UUIDs is dropped.
            if (parcelUuidList == null) {
                return;
            } else {
                boolean isExist = false;

                for (ParcelUuid parcelUuid : parcelUuidList) {
                    for(UUID uuid : this_.D) {
                        // UUIDs are compared as strings, ignoring case. The break only leaves the
                        // inner loop, which does not change the result.
                        if (parcelUuid.toString().equalsIgnoreCase(uuid.toString())) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    return;
                }
            }
        }

        this_.f(record);
    }
}

// Stand-in for the unserved AiLink BLE SDK: told of the data the device sends once
// connected: the scale's own frames (A7, [code] their command id: ble.gatt.ItemComposables), the module's frames
// (A6, code 0: raw.RawDataTask) and unframed data (code -1: posting.DataPostTask). ELinkBleServer's device listener.
package listener;

public interface StateListener {
    void onNotifyData(String characteristicId, byte[] data, int code);
}

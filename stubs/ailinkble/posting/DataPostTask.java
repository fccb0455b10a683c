// Stand-in for the unserved AiLink BLE SDK: hands data that is no frame of the
// protocol to the connection's device listener (code -1).
package posting;

import ble.gatt.GattConnection;

public final class DataPostTask implements Runnable {
    private final GattConnection connection;
    private final byte[] data;
    private final String characteristicId;

    public DataPostTask(int kind, GattConnection connection, byte[] data, String characteristicId) {
        this.connection = connection;
        this.data = data;
        this.characteristicId = characteristicId;
    }

    @Override
    public void run() {
        if (connection.stateListener != null) {
            connection.stateListener.onNotifyData(characteristicId, data, -1);
        }
    }
}

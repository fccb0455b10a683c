// Stand-in for the unserved AiLink BLE SDK: hands a module frame's (A6) data to the
// connection's device listener (code 0) once GattConnection's handleCommand has read it.
package raw;

import ble.gatt.GattConnection;

public final class RawDataTask implements Runnable {
    private final GattConnection connection;
    private final byte[] data;
    private final String characteristicId;

    public RawDataTask(int kind, GattConnection connection, byte[] data, String characteristicId) {
        this.connection = connection;
        this.data = data;
        this.characteristicId = characteristicId;
    }

    @Override
    public void run() {
        if (connection.stateListener != null) {
            connection.stateListener.onNotifyData(characteristicId, data, 0);
        }
    }
}

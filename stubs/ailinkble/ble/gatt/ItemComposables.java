// Stand-in for the unserved AiLink BLE SDK (under its R8 name): hands one of the scale's
// own data frames (A7, [code] its command id, decrypted) to the connection's device listener.
package ble.gatt;

public final class ItemComposables implements Runnable {
    private final GattConnection connection;
    private final byte[] data;
    private final int code;
    private final String characteristicId;

    public ItemComposables(GattConnection connection, byte[] data, int code, String characteristicId) {
        this.connection = connection;
        this.data = data;
        this.code = code;
        this.characteristicId = characteristicId;
    }

    @Override
    public void run() {
        if (connection.stateListener != null) {
            connection.stateListener.onNotifyData(characteristicId, data, code);
        }
    }
}

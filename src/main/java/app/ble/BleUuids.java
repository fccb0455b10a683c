/*
 * Holds Bluetooth LE service, characteristic and descriptor UUIDs as static constants. It also
 * keeps a feature switch and a shared map slot. None of these fields carry behaviour of their own.
 */
package app.ble;

import java.util.HashMap;
import java.util.UUID;

public final class BleUuids {

    /**
     * A compile-time constant, so Java copies its value into each class that reads it. Changing it
     * needs those classes rebuilt.
     */
    public static final boolean ENABLED = true;

    public static final UUID SERVICE_FEE7 = UUID.fromString("0000FEE7-0000-1000-8000-00805F9B34FB");
    public static final UUID SERVICE_FFE0 = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");
    public static final UUID SERVICE_F0A0 = UUID.fromString("0000F0A0-0000-1000-8000-00805F9B34FB");

    // Common descriptors
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final UUID FFE0 = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");
    public static final UUID FFE1 = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB");
    public static final UUID FFE2 = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB");
    public static final UUID FFE3 = UUID.fromString("0000FFE3-0000-1000-8000-00805F9B34FB");

    public static volatile HashMap cache = null;

}

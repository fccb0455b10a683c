// Stand-in for the unserved AiLink BLE SDK's log (ble.gatt.GattConnection's messages).
package util;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "AiLinkBle";

    private Logger2() {
    }

    public static void log(String message, boolean show) {
        if (show) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}

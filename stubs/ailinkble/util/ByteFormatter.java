// Stand-in for the unserved AiLink BLE SDK's byte formatting: bytes as hex text, a
// number as two decimal digits (the date part of a firmware version).
package util;

import java.util.Locale;

public final class ByteFormatter {
    private static final ByteFormatter INSTANCE = new ByteFormatter();

    private ByteFormatter() {
    }

    public static ByteFormatter getInstance() {
        return INSTANCE;
    }

    public static String formatBytes(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format(Locale.ROOT, "%02X ", b & 255));
        }
        return out.toString().trim();
    }

    public static String formatDecimal(long value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}

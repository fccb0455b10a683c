package app.ui.support;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.common.customutils.CustomCompactSwitch;

/**
 * The color setters the data bindings call to paint views in the center's colors.
 */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /** A color of 0 is the bindings' unset value and keeps the view's own color; a button turned off is grey. */
    public static void setButtonColor(View view, int color) {
        if (color != 0) {
            view.setBackgroundTintList(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{view.getContext().getColor(R.color.gray), color}));
        }
    }

    public static void applyTextColor(TextView view, int color) {
        if (color != 0) {
            view.setTextColor(color);
        }
    }

    /** The thumb and the track take the color when on and stay grey when off. */
    public static void applySwitchColor(CustomCompactSwitch view, int color) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        view.setThumbTintList(new ColorStateList(states, new int[]{color, 0xFFBDBDBD}));
        view.setTrackTintList(new ColorStateList(states, new int[]{(color & 0x00FFFFFF) | 0x80000000, 0xFFE0E0E0}));
    }

    /** The AiLink BLE SDK's log level (R8 merged its log settings here; ble.gatt.GattConnection reads it). */
    public static int level = 0;

    /** The bytes as hex text (R8 merged the AiLink BLE SDK's helper here; ble.gatt.GattConnection logs with it). */
    public static String toHexString(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02X", b & 255));
        }
        return out.toString();
    }
}

package app.ui.adapters;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * Static setters the data bindings call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Tints the bar (spinner and horizontal progress) with the center's color. A color of 0 is the
     * bindings' unset value and keeps the theme tint.
     */
    public static void setProgressColor(ProgressBar progressBar, int color) {
        if (color != 0) {
            ColorStateList tint = ColorStateList.valueOf(color);
            progressBar.setIndeterminateTintList(tint);
            progressBar.setProgressTintList(tint);
        }
    }
}

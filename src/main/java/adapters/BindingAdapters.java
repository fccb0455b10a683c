package adapters;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * The data-binding adapters the generated bindings call (only the members called by bindings in
 * the build).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Tints the button's background; a color of 0 is the bindings' unset value and keeps the view's own. */
    public static void setButtonTint(Button button, int color) {
        if (color != 0) {
            button.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /** Tints the progress bar with the colour the binding holds (the centre's colour); 0 keeps the view's own. */
    public static void setVisibility(ProgressBar progressBar, int color) {
        if (color != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }
}

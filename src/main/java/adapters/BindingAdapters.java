package adapters;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ProgressBar;

import app.ui.support.ViewHelpers;

/**
 * The data-binding adapters the generated bindings call (only the members called by bindings in
 * the build).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Tints the button's background as ViewHelpers.setButtonColor does (0 keeps the view's own; grey when off). */
    public static void setButtonTint(Button button, int color) {
        ViewHelpers.setButtonColor(button, color);
    }

    /** Colours a tab layout's selected tab text with the binding's colour (the centre's); 0 keeps the view's own. */
    public static void setTabLayoutTint(com.google.android.material.tabs.TabLayout tabLayout, int color) {
        if (color != 0) {
            tabLayout.setTabTextColors(tabLayout.getTabTextColors() != null ? tabLayout.getTabTextColors().getDefaultColor() : color, color);
        }
    }

    /** Colours a tab layout's selection indicator with the binding's colour; 0 keeps the view's own. */
    public static void setTabLayoutIndicator(com.google.android.material.tabs.TabLayout tabLayout, int color) {
        if (color != 0) {
            tabLayout.setSelectedTabIndicatorColor(color);
        }
    }

    /** Tints the progress bar with the colour the binding holds (the centre's colour); 0 keeps the view's own. */
    public static void setProgressColor(ProgressBar progressBar, int color) {
        if (color != 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }
}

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

    /** Writes the selected tab's text in the binding's colour (the centre's); the other tabs keep theirs. */
    public static void setTabTextColor(com.google.android.material.tabs.TabLayout tabLayout, int color) {
        tabLayout.setTabTextColors(tabLayout.getTabTextColors() != null ? tabLayout.getTabTextColors().getDefaultColor() : color, color);
    }

    /** Draws the selected tab's indicator in the binding's colour. */
    public static void setTabIndicatorColor(com.google.android.material.tabs.TabLayout tabLayout, int color) {
        tabLayout.setSelectedTabIndicatorColor(color);
    }
}

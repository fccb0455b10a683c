package com.zalnerix.common.customutils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar drawn in the center's color. A custom color of 0 means none: the bar
 * keeps its theme tint.
 */
public class CustomProgressBar extends ProgressBar {

    private int customColor;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomColor(int color) {
        customColor = color;
        applyCustomColor();
    }

    public void applyCustomColor() {
        if (customColor != 0) {
            setProgressTintList(ColorStateList.valueOf(customColor));
        }
    }
}

package com.zalnerix.common.customutils;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The app's button: a MaterialButton whose background and text colors the bindings set from the
 * center's colors (ViewHelpers.setButtonColor / applyTextColor).
 */
public class CustomButton extends MaterialButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.zalnerix.common.customutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A compact on/off switch whose listener receives only the new checked state.
 */
public class CustomCompactSwitch extends SwitchCompat {

    public CustomCompactSwitch(Context context) {
        super(context);
    }

    public CustomCompactSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCompactSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Listens for changes of the checked state, user taps and setChecked alike. */
    public void setOnCheckedChangeListener(Function1<? super Boolean, Unit> listener) {
        super.setOnCheckedChangeListener((button, isChecked) -> listener.invoke(isChecked));
    }

    public boolean isSwitchedOn() {
        return isChecked();
    }
}

package com.zalnerix.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The label with the gym platform's name shown at the foot of some screens.
 */
public class TrainigymLabel extends AppCompatTextView {

    public TrainigymLabel(Context context) {
        super(context);
    }

    public TrainigymLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainigymLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

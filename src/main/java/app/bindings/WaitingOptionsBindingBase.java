/*
 * Holds the waiting list options screen's views — a confirm button, two radio buttons, a header,
 * an options layout and four labels — together with the tintColor and iconAlpha values, and
 * declares a setter for each. WaitingOptionsBinding implements the setters and supplies the views
 * in the constructor's argument order.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.customutils.CustomButton;

public abstract class WaitingOptionsBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    /**
     * Color last passed to setTintColor; applied to the confirm button, firstLabel and both
     * radios.
     */
    public int tintColor;
    /**
     * Value last passed to setIconAlpha; executeBindings passes it to ViewHelpers.applyTextColor
     * for the confirm button.
     */
    public int iconAlpha;
    public final AppCompatTextView actionLabel;
    public final CustomButton confirmButton;
    public final RadioButton firstRadio;
    public final AppCompatTextView firstLabel;
    public final HeaderDoubleText headerText;
    public final AppCompatTextView notifyLabel;
    public final LinearLayout optionsLayout;
    public final RadioButton secondRadio;
    public final AppCompatTextView automaticLabel;

    static {
        CLINIT_TRIGGER = 0;
    }

    /**
     * The argument order is not the field order: the first RadioButton becomes firstRadio and the
     * second becomes secondRadio, and the last three AppCompatTextViews go to actionLabel,
     * notifyLabel and automaticLabel in that order.
     */
    public WaitingOptionsBindingBase(Object obj, View view, CustomButton customButton, RadioButton radioButton, AppCompatTextView appCompatTextView, RadioButton radioButton2, HeaderDoubleText headerDoubleText, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        // 0 observed fields, matching onFieldChange returning false.
        super(obj, view, 0);
        this.confirmButton = customButton;
        this.firstRadio = radioButton;
        this.firstLabel = appCompatTextView;
        this.secondRadio = radioButton2;
        this.headerText = headerDoubleText;
        this.optionsLayout = linearLayout;
        this.actionLabel = appCompatTextView2;
        this.notifyLabel = appCompatTextView3;
        this.automaticLabel = appCompatTextView4;
    }

    /**
     * Marks bit 1 in the concrete binding, so only the applyTextColor step reruns.
     */
    public abstract void setIconAlpha(int iconAlpha);

    /**
     * Marks bit 2, which reruns the button, label and radio coloring.
     */
    public abstract void setTintColor(int tintColor);
}

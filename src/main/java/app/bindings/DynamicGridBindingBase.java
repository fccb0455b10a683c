/*
 * Holds the views of a screen built around a dynamic grid: a button, two Compose views, a
 * horizontal scroller, a linear layout and three texts, all stored as final fields. It also
 * declares two int setters, and the implementing class decides how those values reach the views.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.zalnerix.common.component.GridViewDynamic;

public abstract class DynamicGridBindingBase extends ViewDataBinding {
    // Read by callers to force class initialization.
    public static final int CLINIT_TRIGGER;
    public int columnCount;
    public final Button actionButton;
    public final GridViewDynamic gridView;
    public final TextView titleText;
    public final LinearLayout gridLayout;
    public final HorizontalScrollView scrollView;
    public final ComposeView secondCompose;
    public final TextView subtitleText;
    public final ComposeView firstCompose;
    public final TextView footerText;

    static {
        CLINIT_TRIGGER = 0;
    }

    /**
     * The argument order differs from the field order: the first ComposeView becomes firstCompose
     * and the second becomes secondCompose, and the three TextViews go to titleText, subtitleText
     * and footerText in that order.
     */
    public DynamicGridBindingBase(Object obj, View view, Button button, TextView textView, ComposeView composeView, ComposeView composeView2, GridViewDynamic gridViewDynamic, LinearLayout linearLayout, HorizontalScrollView horizontalScrollView, TextView textView2, TextView textView3) {
        // 0 declares that this binding observes no Observable fields.
        super(obj, view, 0);
        this.actionButton = button;
        this.titleText = textView;
        this.firstCompose = composeView;
        this.secondCompose = composeView2;
        this.gridView = gridViewDynamic;
        this.gridLayout = linearLayout;
        this.scrollView = horizontalScrollView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    /**
     * Abstract; an implementing class stores the count and decides how it is applied.
     */
    public abstract void setColumnCount(int columnCount);

    /**
     * Abstract companion to setColumnCount; the base declares no field for this value, so storing
     * it is left to the implementing class.
     */
    public abstract void setGridColumns(int gridColumns);
}

/*
 * Holds three view references for data-binding subclasses whose layouts put different widget types
 * in the same slots. Each constructor takes one fixed trio of widgets and maps it onto
 * contentView, primaryText and extraView. Because of this, the fields are typed as the shared View
 * and TextView supertypes. Every constructor passes 0 to ViewDataBinding as its count of
 * observable fields, so none are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.GridViewDynamic;
import com.zalnerix.common.component.HeaderDoubleText;

public abstract class AbstractComponentBinding extends ViewDataBinding {
    /**
     * Holds a GridViewDynamic, a TextView or a HeaderDoubleText, depending on the constructor
     * used. Callers must cast to the type their layout puts here.
     */
    public final View contentView;
    public final TextView primaryText;

    public final View extraView;
    public AbstractComponentBinding(
            Object component,
            View view,
            GridViewDynamic gridViewDynamic,
            TextView textView,
            CalendarWeekSelector weekSelector) {
        super(component, view, 0);
        this.contentView = gridViewDynamic;
        this.primaryText = textView;
        this.extraView = weekSelector;
    }

    /**
     * The all-TextView form assigns in its own order: the first view becomes primaryText and the
     * second contentView. DialogTitleMessageBinding passes btn_close first, so its primaryText is
     * that view.
     */
    public AbstractComponentBinding(
            Object component,
            View view,
            TextView textView,
            TextView textView2,
            TextView textView3) {
        super(component, view, 0);
        this.primaryText = textView;
        this.contentView = textView2;
        this.extraView = textView3;
    }

    /**
     * Here extraView holds a ProgressBar rather than a text or selector.
     */
    public AbstractComponentBinding(
            Object component,
            View view,
            HeaderDoubleText headerDoubleText,
            ProgressBar progressBar,
            TextView textView) {
        super(component, view, 0);
        this.contentView = headerDoubleText;
        this.extraView = progressBar;
        this.primaryText = textView;
    }
}

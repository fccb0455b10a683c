/*
 * Abstract data binding for the booking-detail screen. It holds the toolbar, header, week
 * selector, progress bar, list and three text views, plus the customColor value a subclass applies
 * in its binding pass.
 */
package app.induction;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

public abstract class BookingDetailBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView actionTextView;
    public final TextView emptyStateText;
    public final HeaderDoubleText headerText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ToolbarComponent toolbar;
    public final AppCompatTextView titleView;
    public final CalendarWeekSelector weekSelector;
    /**
     * Written by the subclass setter before its dirty bit is raised and read back in
     * executeBindings; the int default is 0.
     */
    public int customColor;

    public BookingDetailBindingBase(Object component, View root, CalendarWeekSelector calendarWeekSelector, HeaderDoubleText headerDoubleText, ProgressBar progressBar, RecyclerView recyclerView, ToolbarComponent toolbar, AppCompatTextView tvInductionBookingDetailBodyText, AppCompatTextView tvInductionBookingDetailActionText, TextView tvInductionBookingFrameNotData) {
        // Zero local observable fields: the colour is a plain int, so no listeners are registered.
        super(component, root, 0);
        this.weekSelector = calendarWeekSelector;
        this.headerText = headerDoubleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = tvInductionBookingDetailBodyText;
        this.actionTextView = tvInductionBookingDetailActionText;
        this.emptyStateText = tvInductionBookingFrameNotData;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Implementations store the colour, mark it dirty and request a rebind rather than painting
     * views directly.
     */
    public abstract void setCustomColor(int color);
}

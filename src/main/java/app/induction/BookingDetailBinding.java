/*
 * Binds the induction booking-detail screen, where one custom colour drives both the week selector
 * and the progress bar. The constructor maps nine view slots and passes them to
 * BookingDetailBindingBase. setCustomColor, or setVariable with the customColor id, stores the
 * colour, sets bit 1 and requests a rebind. executeBindings applies it whenever bit 1 or the
 * full-rebind bit 2 is set.
 */
package app.induction;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;
import com.zalnerix.calendaritem.CalendarWeekSelector;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;

import app.ui.adapters.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public final class BookingDetailBinding extends BookingDetailBindingBase {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 0 to 2 (root, week selector, progress bar) have no entry here and come from
        // binding tags.
        viewIndexMap.put(R.id.toolbar_component, 3);
        viewIndexMap.put(R.id.header_double_text, 4);
        viewIndexMap.put(R.id.tv_induction_booking_detail_body_text, 5);
        viewIndexMap.put(R.id.tv_induction_booking_detail_action_text, 6);
        viewIndexMap.put(R.id.tv_induction_booking_frame_not_data, 7);
        viewIndexMap.put(R.id.rv_booking_detail_list, 8);
    }

    public BookingDetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, null, viewIndexMap));
    }

    private BookingDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CalendarWeekSelector) bindings[1], (HeaderDoubleText) bindings[4], (ProgressBar) bindings[2], (RecyclerView) bindings[8], (ToolbarComponent) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        this.weekSelector.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int customColor = this.customColor;
        // flag 1: custom color changed, flag 2: full rebind
        long j = dirtyFlags & 3;
        // Example: after setCustomColor the flags are 1 and 1 & 3 is non-zero; after invalidateAll
        // they are 2 and also pass, so both cases repaint.
        if (j != 0) {
            CalendarWeekSelector calendarWeekSelector = this.weekSelector;
            // Throws if the week selector slot was not filled, before any colour is applied.
            Intrinsics.checkNotNull(calendarWeekSelector, "view");
            calendarWeekSelector.setCustomColor(customColor);
            calendarWeekSelector.refreshTint();
            BindingAdapters.setProgressColor(this.progressBar, customColor);
        }
    }

    @Override
    public final void setCustomColor(int customColor) {
        this.customColor = customColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Unlike notifyChange, this reports only the customColor property to listeners.
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.customColor);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.customColor == variableId) {
            // The cast unboxes, so a null value throws NullPointerException and a non-Integer
            // value throws ClassCastException.
            setCustomColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base passes 0), so there is never a field
        // change to handle.
        return false;
    }
}

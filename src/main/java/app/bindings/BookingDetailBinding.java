/*
 * Binds the booking detail card: it finds the card's views, hands them to the base constructor,
 * and keeps one bound int, detailState, in step with the progress bar's color. setDetailState or
 * setVariable stores the value, sets dirty bit 1 and asks for a rebind. executeBindings later
 * reads and clears the bits under the object lock, then passes the state to
 * BindingAdapters.setProgressColor. Bit 2 is the refresh-all bit set by invalidateAll, so the
 * first pass after construction also colors the bar.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proyecto.elcomplex.tgcustom.R;

import adapters.BindingAdapters;

public final class BookingDetailBinding extends BookingDetailBindingBase {
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 are not listed
     * because they are filled from the layout's binding tags, which is why the root and the
     * progress bar are the views whose tags get cleared.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout, 2);
        sparseIntArray.put(R.id.tv_booking_detail_hour, 3);
        sparseIntArray.put(R.id.iv_booking_detail_favorite, 4);
        sparseIntArray.put(R.id.iv_booking_detail_streaming, 5);
        sparseIntArray.put(R.id.iv_booking_detail_premium, 6);
        sparseIntArray.put(R.id.ly_booking_detail_color, 7);
        sparseIntArray.put(R.id.tv_booking_detail_action, 8);
        sparseIntArray.put(R.id.tv_booking_detail_name, 9);
        sparseIntArray.put(R.id.iv_booking_detail_status, 10);
        sparseIntArray.put(R.id.iv_booking_detail_arrow, 11);
        sparseIntArray.put(R.id.ly_booking_detail_content, 12);
    }

    public BookingDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root, the progress bar, and the eleven id-mapped views at 2 through 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_ID_INDEXES));
    }

    private BookingDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view found at that slot, for example slot 11 is the arrow icon
        // and slot 12 the content layout; if a layout change moves a view, this line throws
        // ClassCastException.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[12], (ProgressBar) bindings[1], (AppCompatTextView) bindings[8], (TextView) bindings[3], (AppCompatTextView) bindings[9]);
        this.dirtyFlags = -1L;
        // Removes the layout's binding tag once the view has been mapped, leaving the plain tag
        // free.
        this.detailLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores the binding on its root under R.id.dataBinding so the data binding library can
        // look it up again from the view.
        view.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with only the refresh-all bit 2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags in one locked step means a setter on another thread either
        // lands before this snapshot or leaves its bit for the next pass, so no change is dropped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int state = this.detailState;
        // Mask 3 is bit 1 (detailState set) plus bit 2 (refresh all). After setDetailState(5) the
        // flags are 1, and 1 & 3 = 1, so the color is applied; with flags 0 the bar is left alone.
        if ((dirty & 3) != 0) {
            BindingAdapters.setProgressColor(this.progressBar, state);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.bindings.BookingDetailBindingBase
    public final void setDetailState(int detailState) {
        this.detailState = detailState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.detailState);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (com.proyecto.elcomplex.tgcustom.BR.detailState == variableId) {
            setDetailState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the timetable booking list: a loading frame, a progress bar and a RecyclerView, with one
 * bound int, listState. setListState or setVariable stores the value, sets dirty bit 1 and
 * requests a rebind. executeBindings reads and clears the flags under the lock and colors the
 * loading bar through BindingAdapters.setProgressColor when bit 1 or the refresh-all bit 2 is set.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proyecto.elcomplex.tgcustom.R;

import adapters.BindingAdapters;

public final class TimetableListBinding extends TimetableListBindingBase {
    /**
     * Slots 2 (the loading frame) and 3 (the list) are found by id; slot 0 (the root) and slot 1
     * (the progress bar) come from binding tags.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.frame_loading, 2);
        sparseIntArray.put(R.id.rv_timetable_booking_list, 3);
    }

    public TimetableListBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root, progress bar, frame and list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_INDEXES));
    }

    private TimetableListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is cast to FrameLayout, 1 to ProgressBar and 3 to RecyclerView; a layout that
        // changes these view types makes construction throw.
        super(bindingComponent, view, (FrameLayout) bindings[2], (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the binding tags of the two tagged views.
        this.loadingBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with the refresh-all bit 2 and schedules the first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and reset under the same lock the setters use, so no bit set
            // meanwhile is lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int state = this.listState;
        // For example, flags of 1 after setListState, or 2 after invalidateAll, both pass the mask
        // 3 and recolor the bar.
        if ((dirty & 3) != 0) {
            BindingAdapters.setProgressColor(this.loadingBar, state);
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

    @Override // app.bindings.TimetableListBindingBase
    public final void setListState(int listState) {
        // The value is written before the bit is set, so the pass it triggers sees it.
        this.listState = listState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.proyecto.elcomplex.tgcustom.BR.listState);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the listState id and returns false for any other. The value must be an
        // Integer, and null throws on unboxing.
        if (com.proyecto.elcomplex.tgcustom.BR.listState == variableId) {
            setListState((Integer) variable);
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
